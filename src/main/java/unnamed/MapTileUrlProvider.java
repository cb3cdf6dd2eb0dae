/*
 * Builds map tile urls: method a appends a tile path to the string from bd.a().d(). z, x and y
 * come from the arguments; language, size, scale and style are fixed.
 */
package unnamed;

import com.amap.api.a.b;
import com.amap.api.a.bd;
import com.amap.api.a.cd;

public class MapTileUrlProvider extends cd {

    final b mapView;
    public MapTileUrlProvider(b mapView){
        super();
        this.mapView = mapView;
    }
    @Override
    public String a(int x, int y, int z) {
        return bd.a().d()  + "/appmaptile?z="+z+"&x="+x+"&y="+y+"&lang=zh_cn&size=1&scale=1&style=6";
    }

}
