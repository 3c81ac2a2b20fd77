/*
 * Plain and tiled sprites go through one region map keyed by file name and one atlas-loading step,
 * so the first call for a file decides its region type and tiling for every later call. Each call
 * returns a new sprite at (0, 0), so sprites of one file share a texture but not their position or
 * parent.
 */
package com.quatatro.jug;

import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes sprites from image assets. Each file is loaded once, into a texture of its own size, and
 * its region is kept by file name for the next sprite of the same file.
 */
public class ResourceUtil {
	private final MultiSceneActivity activity;
	/**
	 * Holds TextureRegion or TiledTextureRegion values, depending on which method first loaded the
	 * file.
	 */
	private final Map<String, ITextureRegion> regions = new HashMap<String, ITextureRegion>();

	public ResourceUtil(MultiSceneActivity activity) {
		this.activity = activity;
	}

	public Sprite getSprite(String fileName) {
		// A file must be fetched with the same method every time, because the cached region is
		// cast to the type this method creates.
		TextureRegion region = (TextureRegion) regions.get(fileName);
		if (region == null) {
			AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(activity.getAssets(), fileName);
			// The region is cut at the atlas origin, and the atlas is exactly the image's size, so
			// the region covers the whole image.
			region = BitmapTextureAtlasTextureRegionFactory.createFromSource(loadAtlas(source), source, 0, 0);
			regions.put(fileName, region);
		}
		return new Sprite(0, 0, region, activity.getVertexBufferObjectManager());
	}

	public AnimatedSprite getAnimatedSprite(String fileName, int column, int row) {
		// column and row only count on the first call for a file: after getAnimatedSprite("a.png",
		// 4, 2), a call with ("a.png", 2, 1) still gets the 4x2 tiling.
		TiledTextureRegion region = (TiledTextureRegion) regions.get(fileName);
		if (region == null) {
			AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(activity.getAssets(), fileName);
			region = BitmapTextureAtlasTextureRegionFactory.createTiledFromSource(loadAtlas(source), source, 0, 0, column, row);
			regions.put(fileName, region);
		}
		return new AnimatedSprite(0, 0, region, activity.getVertexBufferObjectManager());
	}

	private BitmapTextureAtlas loadAtlas(AssetBitmapTextureAtlasSource source) {
		// The atlas has the source's own width and height and no padding, so each atlas holds one
		// image.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), source.getTextureWidth(),
				source.getTextureHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The texture is loaded right away, before a region or sprite is built on it.
		activity.getTextureManager().loadTexture(atlas);
		return atlas;
	}
}
