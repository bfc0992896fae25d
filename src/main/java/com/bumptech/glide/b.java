package com.bumptech.glide;

import androidx.annotation.NonNull;

/**
 * Each static factory builds a fresh instance, applies one option, and casts back to this subtype
 * so calls can be chained.
 */
public final class b<TranscodeType> extends TransitionOptions<b<TranscodeType>, TranscodeType> {
	@NonNull
	public static <TranscodeType> b<TranscodeType> h(int resourceId) {
		return (b) (new b<>()).transition(resourceId);
	}

	@NonNull
	public static <TranscodeType> b<TranscodeType> i(@NonNull com.bumptech.glide.request.transition.TransitionFactory<? super TranscodeType> listener) {
		return (b) (new b<TranscodeType>()).transition(listener);
	}

	@NonNull
	public static <TranscodeType> b<TranscodeType> j(@NonNull com.bumptech.glide.request.transition.ViewPropertyTransition.Animator transitionOptions) {
		return (b) (new b<>()).transition(transitionOptions);
	}

	@NonNull
	public static <TranscodeType> b<TranscodeType> k() {
		return (b) (new b<>()).dontTransition();
	}
}
