// Stand-in for afinal's @ViewInject: a field FinalActivity fills with the view of this id on
// setContentView; click names a public method (taking the View) to call on a click.
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int id();

	/**
	 * afinal's annotation also has longClick, itemClick, itemLongClick and select, which this one
	 * lacks.
	 */
	String click() default "";
}
