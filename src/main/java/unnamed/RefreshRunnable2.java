/*
 * Runnable that asks its map overlay view to update the selected point each time it runs.
 */
package unnamed;

class RefreshRunnable2 implements Runnable {
    final MapOverlayView target;

    RefreshRunnable2(final MapOverlayView mapOverlayView) { target = mapOverlayView; }

    @Override
    public void run() { target.updateSelectedPoint(); }
}
