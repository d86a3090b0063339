/*
 * Draws a two-page instructions screen over a checkerboard background, with the page number held
 * in y and set by the caller. Page 1 ends with right-pointing arrows and page 2 with left-pointing
 * ones.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDesc{

	private Image
		arr_left,
		arr_right;
	private int y;

	public GameDesc(){

		y = 1;
		try{
			arr_left = Image.createImage("/img/arr_left.png");
			arr_right = Image.createImage("/img/arr_right.png");
		}catch(IOException ioe){}
	}
	
	/**
	 * Stores any value unchecked; paint treats 1 as the first page and every other value as the
	 * second.
	 */
	public void setY(int y){
		this.y = y;
	}
	public int getY(){
		return y;
	}
		
	public void paint(Graphics g, int h){
	
		g.setColor(0x4f2f4f);
		g.fillRect(0,0,128,h);
		
		g.setColor(0x4f8f);
		byte col,row;
		for(col=0;col<4;col++)
			for(row=0;row<h/16;row++){
				if(row%2==0)
					g.fillRect(col*32,row*16,16,16);
				else
					g.fillRect(col*32+16,row*16,16,16);
			}
			
		// The darker band, offset two pixels right and down behind the lighter one, forms a drop
		// shadow for the title bar.
		g.setColor(0xcf008f);
		g.fillRect(2,3,128,17);
		g.setColor(0xefafcf);
		g.fillRect(0,1,126,17);
		g.setColor(0xffffff);
		g.drawString("<INSTRUCTIONS"+y+">",64,3,Graphics.HCENTER|Graphics.TOP);

		if( y == 1){
			g.drawString("The object of this ",1,21,Graphics.TOP|Graphics.LEFT);g.drawString("game is to clear all",1,35,Graphics.TOP|Graphics.LEFT);
			g.drawString("the blocks in each",1,49,Graphics.TOP|Graphics.LEFT);g.drawString("level by putting",1,63,Graphics.TOP|Graphics.LEFT);		
			g.drawString("together 2+ same ",1,77,Graphics.TOP|Graphics.LEFT);g.drawString("blocks. Select the ",1,91,Graphics.TOP|Graphics.LEFT);
			g.drawString("block by locating the",1,105,Graphics.TOP|Graphics.LEFT);
			// Three arrows centred at x 60, 64 and 68 overlap into one wider arrow.
			g.drawImage(arr_right,60,122,Graphics.HCENTER|Graphics.TOP);g.drawImage(arr_right,64,122,Graphics.HCENTER|Graphics.TOP);g.drawImage(arr_right,68,122,Graphics.HCENTER|Graphics.TOP);
		}else{
			g.drawString("cursor on it, and ",1,21,Graphics.TOP|Graphics.LEFT);g.drawString("move them left or ",1,35,Graphics.TOP|Graphics.LEFT);	
			g.drawString("right pressing",1,49,Graphics.TOP|Graphics.LEFT);g.drawString("key 1(left) or 3",1,63,Graphics.TOP|Graphics.LEFT);
			g.drawString("(right)",1,77,Graphics.TOP|Graphics.LEFT);
			g.drawImage(arr_left,60,122,Graphics.HCENTER|Graphics.TOP);g.drawImage(arr_left,64,122,Graphics.HCENTER|Graphics.TOP);g.drawImage(arr_left,68,122,Graphics.HCENTER|Graphics.TOP);	
		}	

		// The title is drawn again in black one pixel lower, over the white copy, after the page
		// text.
		g.setColor(0);
		g.drawString("<INSTRUCTIONS"+y+">",64,4,Graphics.HCENTER|Graphics.TOP);
	}
}
