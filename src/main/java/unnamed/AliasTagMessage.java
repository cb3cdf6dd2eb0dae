/*
 * Holds an alias and a tag set as one Message payload for the 1003 retry; the constructor's second
 * argument is ignored.
 */
package unnamed;

import com.zentevio.apps.jpush.util.JpushSetUtils;

import java.util.Set;

public class AliasTagMessage {
    public String alias;
    public Set<String> tags;

	final JpushSetUtils utils;

	private AliasTagMessage(JpushSetUtils utils) {
		this.utils = utils;
	}

	public AliasTagMessage(JpushSetUtils utils, AliasTagMessage unused) {
		this(utils);
	}
}
