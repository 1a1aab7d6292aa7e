package com.nd.sdp.android.common.ui.gallery.page.image.loader.glide;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Receives a downloaded or cached image file.
 */
abstract class ProgressFileTarget extends SimpleTarget<File> {
}
