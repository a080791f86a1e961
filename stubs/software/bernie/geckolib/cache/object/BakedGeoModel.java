// Stand-in of the host.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
