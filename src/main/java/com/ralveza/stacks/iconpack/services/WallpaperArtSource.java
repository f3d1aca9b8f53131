package com.ralveza.stacks.iconpack.services;

import app.core.ArtWorkerBase;

/**
 * The app's art source, declared in the manifest for a wallpaper host to reach.
 */
public class WallpaperArtSource extends ArtWorkerBase {
}
