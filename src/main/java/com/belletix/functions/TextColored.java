/*
 * Builds an AndEngine Text tinted with the same red as iOS7redColor (255, 56, 56 scaled to 0–1),
 * showing only the first character of the given text.
 */
package com.belletix.functions;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextColored extends Text {

	public TextColored(float pX, float pY, IFont pFont, CharSequence pText,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pFont, getText(pText,0), vbom);
		this.setColor(1, 56/255f, 56/255f, 1);
		
		for (int i = 1; i<pText.length(); i++){
			
		}
	}
	
	/**
	 * Builds a one-character string from index 0; an empty text makes charAt throw
	 * IndexOutOfBoundsException.
	 */
	private static CharSequence getText(CharSequence text,int pos){
		String res = "";
		res += text.charAt(0);
		return res;
		}

}
