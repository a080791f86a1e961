// Stand-in of the host.
package software.bernie.geckolib;

public class GeckoLib {
    /**
     * Empty here, unlike GeckoLib's own setup.
     */
    public static void initialize() { }
}
