/*
 * Starts the wallpaper art source as a content provider against a LocalServer whose list names two
 * wallpapers. The test passes once the server has seen a request for each image, which LocalServer
 * makes possible by pointing the app's config_json setting at its list.
 */
package com.ralveza.stacks.iconpack;

import static org.junit.Assert.assertTrue;

import com.ralveza.stacks.iconpack.services.WallpaperArtSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArtSourceTest {
    @Test
    public void theDeclaredArtSourcePreloadsEveryWallpaper() throws Exception {
        try (LocalServer server = new LocalServer(Map.of("/list.json",
                "{\"Wallpapers\": [{\"url\": \"BASE/one.png\"}, {\"url\": \"BASE/two.png\"}]}"))) {
            Robolectric.setupContentProvider(WallpaperArtSource.class);
            assertTrue(server.awaitRequest("/one.png"));
            assertTrue(server.awaitRequest("/two.png"));
        }
    }
}
