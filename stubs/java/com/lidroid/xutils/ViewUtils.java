// Stand-in for xUtils 2's ViewUtils: sets the @ContentView layout, fills @ViewInject and @ResInject
// fields and wires @OnClick methods, by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.lidroid.xutils.view.ResType;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ResInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

	public static void inject(Activity activity) {
		for (Class<?> c = activity.getClass(); isOwn(c); c = c.getSuperclass()) {
			ContentView contentView = c.getAnnotation(ContentView.class);
			if (contentView != null) {
				activity.setContentView(contentView.value());
				break;
			}
		}
		inject(activity, activity);
	}

	public static void inject(Object handler, Activity activity) {
		inject(handler, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View view) {
		Resources resources = view.getContext().getResources();
		for (Class<?> c = handler.getClass(); isOwn(c); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				ResInject resInject = field.getAnnotation(ResInject.class);
				// Of the @ResInject types only ResType.StringArray is filled, and any other type
				// leaves the field untouched, whereas the real ViewUtils also loads strings,
				// drawables, colours and other resource types.
				if (viewInject != null) {
					View found = view.findViewById(viewInject.value());
					if (found != null) {
						set(field, handler, found);
					}
				} else if (resInject != null && resInject.type() == ResType.StringArray) {
					set(field, handler, resources.getStringArray(resInject.id()));
				}
			}
			for (final Method method : c.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick == null) {
					continue;
				}
				method.setAccessible(true);
				final Object target = handler;
				for (int id : onClick.value()) {
					View found = view.findViewById(id);
					if (found != null) {
						found.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								call(method, target, v);
							}
						});
					}
				}
			}
		}
	}

	/** App classes only: the walk up the class tree stops at the framework's and the JDK's classes. */
	private static boolean isOwn(Class<?> c) {
		return c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java.");
	}

	private static void set(Field field, Object handler, Object value) {
		try {
			field.setAccessible(true);
			field.set(handler, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void call(Method method, Object target, View v) {
		try {
			method.invoke(target, v);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
