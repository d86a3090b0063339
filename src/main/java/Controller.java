/*
 * Draws the options screen where the player toggles backlight and sound, and tracks which of its
 * two rows is selected. setY wraps a requested row, and paint reads that row to place the
 * highlight band and arrows. The on/off states come from the temp_backlight and temp_sound flags
 * of the shared canvas.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Controller{

	/**
	 * Selected row: 1 for LIGHT, 2 for SOUND.
	 */
	private byte menu;
	private MovemoveCanvas canvas;
	private Image
		control_0,
		ez,
		on,
		off,
		game_menu_3,
		arr_left,
		arr_right;
	
	public Controller(MovemoveCanvas canvas){

		this.canvas =  canvas;
		menu = 1;
		try{
			control_0 = Image.createImage("/img/control_0.png");
			ez = Image.createImage("/img/ez.png");
			on = Image.createImage("/img/on.png");
			off = Image.createImage("/img/off.png");
			arr_left = Image.createImage("/img/arr_left.png");
			arr_right = Image.createImage("/img/arr_right.png");
		}catch(IOException ioe){}
	}
	
	/**
	 * Wraps past either end: 0 becomes 2, and 3 or more becomes 1. A negative value matches no
	 * branch and leaves the row unchanged.
	 */
	public void setY(byte menu){
		if(menu > 0 && menu <= 2)
			this.menu = menu;
		else if(menu==0)
			this.menu = 2;
		else if(menu > 2)
			this.menu = 1;
	}
  public int getY(){
    return menu;
  }
	
	public void paint(Graphics g, int h){
		
		g.setColor(0x4f2f4f);
		g.fillRect(0,0,128,h);
		
		g.setColor(0x4f8f);
		byte col,row;
		// Checkerboard of 16-pixel squares. Each pass of col covers a 32-pixel strip, filling the
		// left half in even rows and the right half in odd rows.
		for(col=0;col<4;col++)
			for(row=0;row<h/16;row++){
				if(row%2==0)
					g.fillRect(col*32,row*16,16,16);
				else
					g.fillRect(col*32+16,row*16,16,16);
			}
		
		// shadow text, offset by one pixel
		g.setColor(0);
		g.drawString("Using the arrow keys",64+1,4,Graphics.HCENTER|Graphics.TOP);
		g.drawString("change the options",64+1,18,Graphics.HCENTER|Graphics.TOP);
		g.setColor(0xffffff);
		g.drawString("Using the arrow keys",64,4,Graphics.HCENTER|Graphics.TOP);
		g.drawString("change the options",64,18,Graphics.HCENTER|Graphics.TOP);
		
		g.drawImage(control_0,17,38,Graphics.TOP|Graphics.LEFT);
		
		g.setColor(0xaf008f);
		g.drawRect(18,51,87,55);
		g.setColor(0);
		g.drawRect(17,50,87,55);
		g.setColor(0xffffff);
		g.fillRect(18,51,86,36);
		g.setColor(0xefafcf);
		g.fillRect(18,87,86,18);
		g.setColor(0xafaf8f);
		g.drawLine(18,51,103,51);
		g.drawLine(18,69,103,69);
		g.drawLine(18,87,103,87);
		
		g.setColor(0x8fcfcf);
		// Rows are 18 pixels tall, so row 1 is highlighted from y 52 and row 2 from y 70.
		g.fillRect(18,52+(menu-1)*18,86,17);
		g.setColor(0xffffff);
		// The selected label is drawn in white one pixel below the black label that follows, so it
		// reads as shadowed.
		if(menu==1)
			g.drawString("LIGHT",23,56,Graphics.TOP|Graphics.LEFT);
		else if(menu==2)
			g.drawString("SOUND",23,74,Graphics.TOP|Graphics.LEFT);
		
		g.setColor(0);
		g.drawString("LIGHT",23,55,Graphics.TOP|Graphics.LEFT);
		g.drawString("SOUND",23,73,Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(arr_left,63,56+(menu-1)*18,Graphics.TOP|Graphics.LEFT);
		g.drawImage(arr_right,93,56+(menu-1)*18,Graphics.TOP|Graphics.LEFT);
 		g.drawImage(ez,22,90,Graphics.TOP|Graphics.LEFT);		
		
		// Both rows start as off, and the on image covers the same spot when its flag is set.
		g.drawImage(off,69,54,Graphics.TOP|Graphics.LEFT);
		g.drawImage(off,69,72,Graphics.TOP|Graphics.LEFT);
		
		if( canvas.temp_backlight )
			g.drawImage(on,69,54,Graphics.TOP|Graphics.LEFT);
		
		if( canvas.temp_sound )
			g.drawImage(on,69,72,Graphics.TOP|Graphics.LEFT);
	}
}
