/*
 * Builds the address of one map tile image from its x, y and zoom, appended to the base returned
 * by bd.a().b().
 */
package unnamed;

import com.amap.api.a.bd;
import com.amap.api.a.bf$a;
import com.amap.api.a.cd;

public class AmapTileProvider extends cd {
    final bf$a tileProviderOwner;

    public AmapTileProvider(bf$a owner) {
        this.tileProviderOwner = owner;
    }

    /**
     * Arguments are x, y, zoom in that order: a(3, 5, 4) yields ".../appmaptile?z=4&x=3&y=5"
     * followed by the fixed parameters.
     */
    public String a(int i, int i2, int i3) {
        return bd.a().b() + "/appmaptile?z=" + i3 + "&x=" + i + "&y=" + i2 + "&lang=zh_cn&size=1&scale=1&style=7";
    }
}
