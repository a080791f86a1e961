// Stand-in of the host.
package net.minecraft.resources;

/**
 * Unlike the real constructor, this one checks no characters.
 */
public record ResourceLocation(String namespace, String path) {
    /** Null where the namespace or path holds a character that an id may not. */
    public static ResourceLocation m_214293_(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9/._-]+") ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
