/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** A region split into columns x rows tiles; its size is that of one tile. */
public class TiledTextureRegion implements ITextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows) {
		this.mTileWidth = pTextureWidth / pTileColumns;
		this.mTileHeight = pTextureHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}
}
