/*
 * Supplies Glide's RequestManagerRetriever with request managers. Each build call creates a new
 * RequestManager from the given Glide instance, lifecycle, tree node and context, and nothing is
 * cached here.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
	@Override
	@NonNull
	public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		return new RequestManager(glide, lifecycle, treeNode, context);
	}
}
