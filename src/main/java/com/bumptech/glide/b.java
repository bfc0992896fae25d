package com.bumptech.glide;

import androidx.annotation.NonNull;

/**
 * Each static factory builds a fresh instance, applies one option, and casts back to this subtype
 * so calls can be chained.
 */
public final class b<TranscodeType> extends k_2<b<TranscodeType>, TranscodeType> {
	@NonNull
	public static <TranscodeType> b<TranscodeType> h(int resourceId) {
		return (b) (new b<>()).e(resourceId);
	}

	@NonNull
	public static <TranscodeType> b<TranscodeType> i(@NonNull l1.g<? super TranscodeType> listener) {
		return (b) (new b<>()).f(listener);
	}

	@NonNull
	public static <TranscodeType> b<TranscodeType> j(@NonNull l1.j.a transitionOptions) {
		return (b) (new b<>()).g(transitionOptions);
	}

	@NonNull
	public static <TranscodeType> b<TranscodeType> k() {
		return (b) (new b<>()).b();
	}
}
