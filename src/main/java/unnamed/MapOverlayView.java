/*
 * Keeps an ordered list of map overlays and draws them in list order, so later entries appear on
 * top. Touch points are mapped back to overlays by testing their rectangles from the end of the
 * list down. Selection lives in two places: selectedOverlay with its anchor hoverPoint here, and
 * the projection, which is asked whether an overlay is selected and is called when a selection
 * starts or ends. The lists are copy-on-write, so a loop sees a fixed snapshot even if overlays
 * are added or removed meanwhile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.a.aj;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.autonavi.amap.mapcore2d.IPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 绘制覆盖物层，添加点击事件处理 , 需要绘制气泡通过projection获取mapview实例
 */
public class MapOverlayView extends View {

	/**
	 * Index 0 is drawn first and the last element last, so uppermost; hit tests walk backwards to
	 * match this order.
	 */
	private CopyOnWriteArrayList<aj> overlays = new CopyOnWriteArrayList<aj>();
	private aj selectedOverlay;
	com.amap.api.a.b projection;
	/**
	 * Anchor of the selected overlay: the top edge of its rectangle, shifted right from the left
	 * edge by half of q().
	 */
	private IPoint hoverPoint;
	private final Handler handler = new Handler();
	
	private CopyOnWriteArrayList<Integer> indexList = new CopyOnWriteArrayList<Integer>();

	public MapOverlayView(Context context, AttributeSet attrs,
			com.amap.api.a.b projection) {
		super(context, attrs);
		this.projection = projection;
	}

	public com.amap.api.a.b getProjection() {
		return projection;
	}

	/**
	 * Linear scan that returns the first non-null overlay whose e() equals mId, or null if none
	 * matches.
	 */
	public aj findOverlayById(String mId) {
		aj res = null;
		for (aj m:overlays) {
			if (m!=null&&m.e().equals(mId)) {
				res = m;
				break;
			}
		}
		return res;
	}
	
	public int getOverlayCount() {
		return overlays.size();
	}

	public void clearOverlays() {
		if (overlays != null) {
			for (aj overlay : overlays) {
				overlay.n();
			}
			overlays.clear();
		}
	}

	// 添加覆盖物时，若已存在相同的覆盖物，则先删除
	public void addOverlay(aj overlay) {
		// 若选中覆盖物与添加的覆盖物一样，则去掉焦点
		deselectIfSelected(overlay);
		// Removing first keeps one copy of the overlay and moves a re-added one to the end, which
		// is the top of the draw order.
		overlays.remove(overlay);
		overlays.add(overlay);
	}

	public boolean removeOverlay(aj overlay) {
		deselectIfSelected(overlay);
		return overlays.remove(overlay);
	}

	// 将覆盖物与列表末尾的覆盖物交换位置，使之绘制在最上层
	public void raiseOverlayToTop(aj overlay) {
		// Swaps rather than shifts, e.g. raising A in [A,B,C] gives [C,B,A]; an overlay not in the
		// list gives index -1, and set then throws IndexOutOfBoundsException.
		int idx1 = overlays.indexOf(overlay);
		int size = overlays.size() - 1;
		overlays.set(idx1, overlays.get(size));
		overlays.set(size, overlay);
	}

	/*
	 * 选中覆盖物
	 */
	public void selectOverlay(aj overlay) {
		if(hoverPoint==null){
			hoverPoint = new IPoint();
		}
		Rect rectf = overlay.b();
		hoverPoint = new IPoint(rectf.left+overlay.q()/2,rectf.top);
		selectedOverlay = overlay;
		try {
			// A RemoteException is only printed, and the local selection stays set.
			projection.a(getSelectedOverlay());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 若传入覆盖物为当前选中覆盖物，则取消选中
	 */
	public void deselectIfSelected(aj overlay) {
		// The check goes to the projection, not to selectedOverlay; only on a match is t() called
		// and the local field cleared.
		if (this.isSelectedOverlay(overlay)) {
			projection.t();
			selectedOverlay = null;
		}
	}

	/*
	 * 判断传入覆盖物是否为已选覆盖物
	 */
	public boolean isSelectedOverlay(aj overlay) {
		return projection.b(overlay);
	}

	/*
	 * 遍历绘制覆盖物
	 */
	public void drawOverlays(Canvas c) {
		// Zero delay still queues RefreshRunnable2 behind the current message, so it does not run
		// inside this draw pass.
		handler.postDelayed(new RefreshRunnable2(this), 0);
		for (aj overlay : overlays) {
			overlay.a(c, projection);
		}
	}

	final void updateSelectedPoint() {
		for (aj overlay : overlays) {
			// Matches by equal e() values rather than identity, then recomputes hoverPoint from
			// the match's current rectangle and calls u().
			if(selectedOverlay!=null&&selectedOverlay.e().equals(overlay.e())){
				Rect rectf = overlay.b();
				hoverPoint = new IPoint(rectf.left+overlay.q()/2,rectf.top);
				projection.u();
			}
		}
	}

	public aj getSelectedOverlay() {
		return selectedOverlay;
	}

	public aj findOverlayAt(MotionEvent event) {
		aj selected = null;
		// Walking down from the last index makes the uppermost overlay under the touch win; a
		// touch outside every rectangle returns null.
		for (int i = overlays.size() - 1; i >= 0; i--) {
			aj overlay = overlays.get(i);
			Rect rect = overlay.b();
			boolean contains = containsPoint(rect, (int) event.getX(),
					(int) event.getY());
			if (contains) {
				selected = overlay;
				break;
			}
		}
		return selected;
	}

	public void destroyOverlays() {
		try {
			for (aj overlay : overlays) {
				if(overlay!=null)
					overlay.n();
			}
			clearOverlays();
		} catch (Exception e) {
			// An exception from n() or clearOverlays stops the loop, and is then printed and
			// logged instead of passed on.
			e.printStackTrace();
			Log.d("amapApi", "MapOverlayImageView clear erro" + e.getMessage());
		}
	}

	/**
	 * Uses the same top-down hit test as findOverlayAt, but stores the hit and its anchor; unlike
	 * selectOverlay, it does not call the projection.
	 */
	public boolean selectOverlayAt(MotionEvent event) {
		boolean ret = false;
		for (int i = overlays.size() - 1; i >= 0; i--) {
			aj overlay = overlays.get(i);
			Rect rect = overlay.b();
			boolean contains = containsPoint(rect, (int) event.getX(),
					(int) event.getY());
			if (contains) {
				ret = true;
				hoverPoint = new IPoint(rect.left+overlay.q()/2,rect.top);
				selectedOverlay = overlay;
				break;
			}
		}
		return ret;
	}
	
	public List<Marker> getMarkersInView(){
		List<Marker> markers = new ArrayList<Marker>();
		// Test area spans (0,0) to (projection.c(), projection.d()); each overlay's d() position
		// is converted by projection.b into the reused mPoint and kept if it lands inside.
		Rect rect = new Rect(0, 0, projection.c(), projection.d());
		IPoint mPoint = new IPoint();
		for(int i=0;i<overlays.size();i++){
			LatLng latlng = overlays.get(i).d();
			projection.b(latlng.latitude, latlng.longitude, mPoint);
			if(containsPoint(rect, mPoint.x, mPoint.y)){
				markers.add(new Marker(overlays.get(i)));
			}
		}
		return markers;
	}

	public boolean containsPoint(Rect rect, int x, int y) {
		// Rect.contains counts left and top as inside but right and bottom as outside, e.g. rect
		// 0,0,100,100 misses (100,50).
		return rect.contains(x, y);
	}
}
