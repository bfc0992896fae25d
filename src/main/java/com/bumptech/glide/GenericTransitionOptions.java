/*
 * Builds transition options for any resource type through static factories. Each creates a fresh
 * options object and applies one setting from the base class: an animation resource id, a
 * transition factory, a view-property animator, or no transition at all.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

public final class GenericTransitionOptions<TranscodeType> extends TransitionOptions<GenericTransitionOptions<TranscodeType>, TranscodeType> {
	@NonNull
	public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(int resourceId) {
		return (GenericTransitionOptions) (new GenericTransitionOptions<>()).transition(resourceId);
	}

	@NonNull
	public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(@NonNull com.bumptech.glide.request.transition.TransitionFactory<? super TranscodeType> transitionFactory) {
		return (GenericTransitionOptions) (new GenericTransitionOptions<TranscodeType>()).transition(transitionFactory);
	}

	@NonNull
	public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(@NonNull com.bumptech.glide.request.transition.ViewPropertyTransition.Animator animator) {
		return (GenericTransitionOptions) (new GenericTransitionOptions<>()).transition(animator);
	}

	@NonNull
	public static <TranscodeType> GenericTransitionOptions<TranscodeType> withNoTransition() {
		// With no transition, a loaded resource appears without any animation.
		return (GenericTransitionOptions) (new GenericTransitionOptions<>()).dontTransition();
	}
}
