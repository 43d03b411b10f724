package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry of the generated classes, written by hand: a view's binders are its own
 * {@code View$$PresentersBinder} and its superclasses', a presenter's view state comes from its
 * {@code Presenter$$ViewStateProvider}, and each state strategy is kept as one instance.
 */
public final class MoxyReflector {
	private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider provider = (ViewStateProvider) generated(presenterClass, "$$ViewStateProvider");
		return provider == null ? null : provider.getViewState();
	}

	public static synchronized List<Object> getPresenterBinders(Class<?> delegated) {
		List<Object> binders = sPresenterBinders.get(delegated);
		if (binders == null) {
			binders = new ArrayList<>();
			for (Class<?> c = delegated; c != null && c != Object.class; c = c.getSuperclass()) {
				Object binder = generated(c, "$$PresentersBinder");
				if (binder != null) binders.add(binder);
			}
			sPresenterBinders.put(delegated, binders);
		}
		return binders;
	}

	public static synchronized Object getStrategy(Class<?> strategyClass) {
		Object strategy = sStrategies.get(strategyClass);
		if (strategy == null) {
			try {
				strategy = strategyClass.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			sStrategies.put(strategyClass, strategy);
		}
		return strategy;
	}

	private static Object generated(Class<?> target, String suffix) {
		try {
			return Class.forName(target.getName() + suffix, true, target.getClassLoader()).newInstance();
		} catch (ClassNotFoundException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
