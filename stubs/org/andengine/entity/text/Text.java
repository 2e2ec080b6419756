/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An entity the size of its text as its font measures it: the widest line by the number of
 * lines. With AutoWrap.WORDS the lines break between words at the wrap width, which is then the
 * width. New options take effect at the next setText.
 */
public class Text extends Entity {
	private final IFont mFont;
	private TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mTextOptions = pTextOptions;
		layOut(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		layOut(pText);
	}

	public void setTextOptions(final TextOptions pTextOptions) {
		mTextOptions = pTextOptions;
	}

	private void layOut(final CharSequence pText) {
		mText = pText;
		final boolean wrap = mTextOptions.mAutoWrap == AutoWrap.WORDS;
		float widest = 0;
		int lines = 0;
		for (final String paragraph : pText.toString().split("\n", -1)) {
			String line = "";
			for (final String word : paragraph.split(" ")) {
				final String longer = line.isEmpty() ? word : line + " " + word;
				if (wrap && !line.isEmpty() && mFont.measureText(longer) > mTextOptions.mAutoWrapWidth) {
					widest = Math.max(widest, mFont.measureText(line));
					lines++;
					line = word;
				} else {
					line = longer;
				}
			}
			widest = Math.max(widest, mFont.measureText(line));
			lines++;
		}
		setSize(wrap ? mTextOptions.mAutoWrapWidth : widest, lines * mFont.getLineHeight());
	}
}
