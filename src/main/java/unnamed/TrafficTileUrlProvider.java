/*
 * Builds a traffic tile URL from x, y and zoom, sending 17 minus zoom, so zoom 10 becomes 7.
 */
package unnamed;

public class TrafficTileUrlProvider extends com.amap.api.a.cd {
    final com.amap.api.a.b mapView;

    public TrafficTileUrlProvider(com.amap.api.a.b mapView) {
        this.mapView = mapView;
    }

    @Override // com.amap.api.a.cd
    public String a(int x, int y, int zoom) {
        return com.amap.api.a.bd.a().c() + "/trafficengine/mapabc/traffictile?v=w2.61&zoom=" + (17 - zoom) + "&x=" + x + "&y=" + y;
    }
}
