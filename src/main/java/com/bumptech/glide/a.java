package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import g1.l_2;
import g1.o_2;
import g1.p_2;

public final class a implements o_2.b {
	@Override
	@NonNull
	public j a(@NonNull c glide, @NonNull l_2 lifecycle, @NonNull p_2 treeNode, @NonNull Context context) {
		// A new instance is built on every call, with all four arguments passed through unchanged.
		return new if_.d(glide, lifecycle, treeNode, context);
	}
}
