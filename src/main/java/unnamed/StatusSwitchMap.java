/*
 * Maps the ordinal of each b.d constant to a branch number: RUNNING gives 1, FINISHED gives 2, and
 * any other constant gives 0.
 */
package unnamed;

import com.amap.api.a.a.b;

/**
 * 状态枚举到 switch 分支序号的映射
 */
public class StatusSwitchMap {
	public static final int[] STATUS_SWITCH_MAP = new int[b.d.values().length];

	static {
		// Each entry is set in its own try, so a constant missing at run time raises a
		// NoSuchFieldError that is swallowed, leaving that slot 0 while the other entry is still
		// set.
		try {
			STATUS_SWITCH_MAP[b.d.RUNNING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			STATUS_SWITCH_MAP[b.d.FINISHED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}

}
