/*
 * Keeps a controller reference and collects map listeners, of type t, in a copy-on-write list.
 */
package unnamed;

import com.amap.api.mapcore2d.MapMessage;

import java.util.concurrent.CopyOnWriteArrayList;

public class MapEventDispatcher {
	
	/**
	 * CopyOnWriteArrayList copies its array on each add, so an iteration already in progress sees
	 * a stable snapshot and never throws ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<com.amap.api.a.t> listeners = new CopyOnWriteArrayList<com.amap.api.a.t>();
	private CopyOnWriteArrayList<MapMessage> messages = new CopyOnWriteArrayList<MapMessage>();
	com.amap.api.a.b controller;
	
	public MapEventDispatcher(com.amap.api.a.b controller){
		this.controller = controller;
	}
	
	public void addListener(com.amap.api.a.t listener){
		listeners.add(listener);
	}
}
