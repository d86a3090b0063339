/*
 * Draws the in-game menu of five rows (RESET, CONTINUE, QUIT, STAGE, SOUND) and moves its
 * selection. The selection lives in the canvas's menu field, not here, so setY and getY work on
 * canvas state that drawMenu also reads for the highlight and arrows. The stage and sound values
 * shown come from the canvas SS and sound fields.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameMenu{
	
	MovemoveCanvas canvas;
	private Image
		game_menu_0,
		game_menu_1,
		game_menu_2,
		game_menu_3,
		arr_left,
		arr_right;
	
	public GameMenu(MovemoveCanvas canvas){
	
		try{
			game_menu_0 = Image.createImage("/img/game_menu_0.png");
			game_menu_1 = Image.createImage("/img/game_menu_1.png");
			game_menu_2 = Image.createImage("/img/game_menu_2.png");
			arr_left = Image.createImage("/img/arr_left.png");
			arr_right = Image.createImage("/img/arr_right.png");
		}catch(IOException ioe){}
		
		this.canvas = canvas;
		
	}
	

	/**
	 * Wraps at both ends: 0 becomes 5, and 6 or more becomes 1. A negative value leaves the
	 * selection as it is.
	 */
	public void setY(byte menu){
		if(menu > 0 && menu <= 5)
			canvas.menu = menu;
		else if(menu==0)
			canvas.menu = 5;
		else if(menu > 5)
			canvas.menu = 1;
	}
	public byte getY(){
		return canvas.menu;
	}
	
	public void drawMenu(Graphics g){
		
		// SS is shown plus one, so an SS of 0 displays as stage 1.
		String sstage = Integer.toString(canvas.SS+1);
		g.setColor(0);
		g.fillRect(17,12,88,93);
		g.setColor(0xffffff);
		g.fillRect(18,13,85,90);
		
		g.setColor(0xafaf8f);
		g.drawLine(18,31,102,31);
		g.drawLine(18,49,102,49);
		g.drawLine(18,67,102,67);
		g.drawLine(18,85,102,85);

		g.drawImage(game_menu_0,79,17,Graphics.TOP|Graphics.LEFT);
		g.drawImage(game_menu_1,79,35,Graphics.TOP|Graphics.LEFT);
		g.drawImage(game_menu_2,79,53,Graphics.TOP|Graphics.LEFT);
		// Only the STAGE and SOUND rows show left and right arrows.
		if( canvas.menu == 4 ){
			g.drawImage(arr_left,72,72,Graphics.TOP|Graphics.LEFT);
			g.drawImage(arr_right,93,72,Graphics.TOP|Graphics.LEFT);
		}else if( canvas.menu == 5 ){
			g.drawImage(arr_left,68,90,Graphics.TOP|Graphics.LEFT);
			g.drawImage(arr_right,93,90,Graphics.TOP|Graphics.LEFT);
		}
		g.setColor(0);
		g.drawString("RESET",23,17,Graphics.TOP|Graphics.LEFT);
		g.drawString("CONTINUE",23,35,Graphics.TOP|Graphics.LEFT);
		g.drawString("QUIT",23,53,Graphics.TOP|Graphics.LEFT);
		g.drawString("STAGE",23,71,Graphics.TOP|Graphics.LEFT);
		g.drawString("SOUND",23,89,Graphics.TOP|Graphics.LEFT);
		
		g.setColor(0x6F004F);
		g.drawString(sstage,85,71,Graphics.HCENTER|Graphics.TOP);
		if( canvas.sound )	g.drawString("ON",84,89,Graphics.HCENTER|Graphics.TOP);
		else g.drawString("OFF",84,89,Graphics.HCENTER|Graphics.TOP);
		
		// highlight the selected entry
		g.setColor(0x8fcfcf);
		// Rows are 18 pixels apart, so row 3 (QUIT) is boxed from y 49. The two nested rectangles
		// give a two-pixel outline.
		g.drawRect(18,13+(canvas.menu-1)*18,84,18);
		g.drawRect(19,14+(canvas.menu-1)*18,82,16);

	}


}
