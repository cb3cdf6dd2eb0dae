/*
 * Task on superclass b with two steps. The first a reads mapZoomLevel, a second value and the tile
 * size from the first af argument and asks bu.a for a list. The second a hands a non-empty list
 * back to bu.a with the stored tileSize and clearExisting.
 */
package unnamed;

import com.amap.api.a.a.b;
import com.amap.api.a.af;
import com.amap.api.a.bu;

import java.util.List;

public class MapDataLoadTask extends b<af, Void, List<bu.a>>
{
  private int tileSize;
  private boolean clearExisting;

  public MapDataLoadTask(bu paramBaiduMapView, boolean clearExisting)
  {
    super();
    this.mapView = paramBaiduMapView;
    this.clearExisting = clearExisting;
  }

  final bu mapView;

  @Override
  protected List<bu.a> a(af... paramArrayOfAf)
  {
    int mapZoomLevel = 0;
    int i = 0;
    try
    {
      mapZoomLevel = paramArrayOfAf[0].c();
      i = paramArrayOfAf[0].d();
      this.tileSize = (int)paramArrayOfAf[0].f();
    }
    catch (Exception localException)
    {
      // Any failure while reading, including an empty argument array, forces i to 0, so the guard
      // below returns null and skips the lookup.
      i = 0;
    }
    if ((mapZoomLevel > 0) && (i > 0)) {
      return bu.a(this.mapView, this.tileSize, mapZoomLevel, i);
    }
    return null;
  }

  @Override
  protected void a(List<bu.a> paramList)
  {
    if ((paramList != null) && (paramList.size() > 0))
    {
      bu.a(this.mapView, paramList, this.tileSize, this.clearExisting);
      // The list is emptied once it has been passed on.
      paramList.clear();
    }
  }
}
