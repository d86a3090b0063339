/*
 * Draws a second board theme from the shared MovemoveCanvas state: the grid CL, erase marks,
 * cursor CX and CY, and the flags cursor_move, SS and move_kind. Images are loaded once in the
 * constructor. paint and paint2 fill the board, place tiles at (12*w, 13*h), add the move guide
 * and finish with the cursor frame. erasePaint, drawClear and drawClear2 only add images, leaving
 * whatever is under them.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gamebg4{
	MovemoveCanvas canvas;
	private Image theme_4_0,theme_4_1, theme_4_2, theme_4_3,theme_4_4, theme_4_5, theme_4_6,theme_4_7, theme_4_8,nemo,light_1,light_2,game_stage,light_1_c;
	private Image n01,n03;
	public Gamebg4(MovemoveCanvas canvas){
				

		
		// Loads run in sequence inside one try, so an IOException stops the rest and leaves those
		// fields null while canvas is still assigned.
		try{
			theme_4_0 = Image.createImage("/img/theme_4_0.png");
			theme_4_1 = Image.createImage("/img/theme_4_1.png");
			theme_4_2 = Image.createImage("/img/theme_4_2.png");
			theme_4_3 = Image.createImage("/img/theme_4_3.png");
			theme_4_4 = Image.createImage("/img/theme_4_4.png");
			theme_4_5 = Image.createImage("/img/theme_4_5.png");
			theme_4_6 = Image.createImage("/img/theme_4_6.png");
			theme_4_7 = Image.createImage("/img/theme_4_7.png");
			theme_4_8 = Image.createImage("/img/theme_4_8.png");
			light_2 = Image.createImage("/img/light_2.png");
			light_1 = Image.createImage("/img/light_1.png");
			light_1_c = Image.createImage("/img/light_1_c.png");
			game_stage = Image.createImage("/img/game_stage.png");
			nemo = Image.createImage("/img/nemo.png");
			n01 = Image.createImage("/img/01.png");
			n03 = Image.createImage("/img/03.png");

		}
		catch(IOException e){}
		
		this.canvas = canvas;
		

	}
	public void paint(Graphics g){
		

		
		//테두리색 전용
		g.setColor(9568341);
		// Side strip from x 120 to 128; nemo is drawn later with its right edge at x 128 over it.
		g.fillRect(120,0,8,112);
		
		//타일보드 배경 전용  
		g.setColor(3080192);
		// This board fill differs from the other theme and is what empty cells show.
		g.fillRect(0,0,120,112);
		// Covers rows 0 to 7 and columns 0 to 9, the ring included; for example cell (0, 7) is
		// drawn at (0, 91).
		for(byte h=0;h<=7;h++){
			for(byte w=0;w<=9;w++){
				drawChar(canvas.CL[h][w], w, h, g);
			}
		}
		//이동 가이드 표시
		if(canvas.cursor_move == true&&canvas.SS<2)
			drawGuide(g);
		
		//커서표시넣을때.
		g.setColor(15724367);
		// Set after drawGuide so the cursor frame replaces any guide frame on that cell.
		g.drawRect(12*canvas.CX,13*canvas.CY,11,12);
		
		//draw game stage label
		g.drawImage(game_stage,0,104, Graphics.TOP|Graphics.LEFT);
		
		//draw nemo image
		g.drawImage(nemo,128,0, Graphics.TOP|Graphics.RIGHT);
		
		
	}
	public void paint2(Graphics g){

		//테두리색 전용
		g.setColor(9568341);
		g.fillRect(120,0,8,112);
		
		//타일보드 배경 전용
		g.setColor(3080192);
		g.fillRect(0,0,120,112);
		// Inner six rows and eight columns only; the ring area keeps the fill colour.
		for(byte h=1;h<=6;h++){
			for(byte w=1;w<=8;w++){
				drawChar(canvas.CL[h][w], w, h, g);
			}
		}
		//이동 가이드 표시
		if(canvas.cursor_move == true&&canvas.SS<2)
			drawGuide(g);
		
		//커서표시넣을때.
		g.setColor(15724367);
		g.drawRect(12*canvas.CX,13*canvas.CY,11,12);
				
	}
	
	/**
	 * For each cell marked 1 in erase_arr, light_1 is drawn when move_kind is 1 and light_2
	 * otherwise, so a value of 0 or 2 gives the same overlay.
	 */
	public void erasePaint(Graphics g){

		//지워질 칸에 빛 효과 그리기.
		for(byte h=1;h<=6;h++){
			for(byte w=1;w<=8;w++){
				if(canvas.erase_arr[h][w] == 1){
					if(canvas.move_kind == 1)
					g.drawImage(light_1,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);
					else
					g.drawImage(light_2,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);
				}
			}
		}
	}
	
	/**
	 * Cell value 9 shows theme_4_0, values 1 to 8 show theme_4_1 to theme_4_8, and other values
	 * leave the board fill visible.
	 */
	private void drawChar( byte val, byte w, byte h, Graphics g){
		switch(val){
		case 1:g.drawImage(theme_4_1,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 2:g.drawImage(theme_4_2,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 3:g.drawImage(theme_4_3,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 4:g.drawImage(theme_4_4,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 5:g.drawImage(theme_4_5,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 6:g.drawImage(theme_4_6,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 7:g.drawImage(theme_4_7,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 8:g.drawImage(theme_4_8,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 9:g.drawImage(theme_4_0,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		}
		
	}
	
	public void drawClear(Graphics g, boolean n){
		if(n == false)
		g.drawImage(theme_4_1,35,38, Graphics.TOP|Graphics.LEFT);
		else{
		// Shifted 5 pixels left of the n false position; light_1_c is then placed at (32, 36) over
		// it, 2 pixels right and 2 pixels up from the tile.
		g.drawImage(theme_4_1,30,38, Graphics.TOP|Graphics.LEFT);
		g.drawImage(light_1_c,30+2,38-2, Graphics.TOP|Graphics.LEFT);//light_1_c로 도배.
		g.setColor(16777215);
		// The white copy sits one pixel right and down from the black copy drawn after it, giving
		// a shadow.
		g.drawString("Clear!!", 51,40, Graphics.TOP|Graphics.LEFT);
		g.setColor(0);
		g.drawString("Clear!!", 50,39, Graphics.TOP|Graphics.LEFT);
		}

		
	}
	/**
	 * Sixteen tiles in two rows of eight, spaced 12 pixels apart from x 12 to 96 at y 24 and y 55.
	 * n selects one of two fixed orders of tiles; the positions stay the same.
	 */
	public void drawClear2(Graphics g, boolean n){
		if(n == false){
			g.drawImage(theme_4_1,12,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_2,24,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_3,36,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_4,48,24, Graphics.TOP|Graphics.LEFT);
			
			
			g.drawImage(theme_4_5,60,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_6,72,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_7,84,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_8,96,24, Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(theme_4_5,12,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_7,24,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_6,36,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_2,48,55, Graphics.TOP|Graphics.LEFT);
			
			
			g.drawImage(theme_4_1,60,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_3,72,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_8,84,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_4,96,55, Graphics.TOP|Graphics.LEFT);
			
		}else{
			g.drawImage(theme_4_8,12,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_1,24,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_2,36,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_3,48,24, Graphics.TOP|Graphics.LEFT);
			
			
			g.drawImage(theme_4_4,60,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_5,72,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_6,84,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_7,96,24, Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(theme_4_7,12,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_6,24,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_2,36,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_1,48,55, Graphics.TOP|Graphics.LEFT);
			
			
			g.drawImage(theme_4_3,60,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_8,72,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_4,84,55, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_4_5,96,55, Graphics.TOP|Graphics.LEFT);
			
		}
		
	}
	
	//빈 칸으로 이동할 수 있는 타일에 화살표 가이드를 그린다.

	public void drawGuide(Graphics g){
		// Only tiles other than 0 and 9 are checked; a 0 neighbour on the right or left gives that
		// tile a frame and an arrow on that side.
		for(byte h=1;h<=6;h++){
			for(byte w=1;w<=8;w++){
				if(canvas.CL[h][w] != 0 && canvas.CL[h][w] != 9){
					if(canvas.CL[h][w+1] == 0){
						g.setColor(15699855);
						g.drawRect(12*w,13*h,11,12);
						
						//오른쪽 화살표 그리기.
						g.drawLine(12*w+11,13*h+6,(12*w)+15,13*h+6);
						
						// Arrow head for w = 3, h = 2: the shaft runs from x 47 to 51 at y 32,
						// reaching 4 pixels into the next cell, and the head lines end at (49, 30)
						// and (49, 34).
						g.drawLine((12*w)+15,(13*h)+6,(12*w)+13,13*h+4);
						g.drawLine((12*w)+15,(13*h)+6,(12*w)+13,13*h+8);
					}
					if(canvas.CL[h][w-1] == 0){
						g.setColor(15699855);
						g.drawRect(12*w,13*h,11,12);
						
						//왼쪽 화살표 그리기.
						g.drawLine(12*w,13*h+6,(12*w)-4,13*h+6);
						// Mirror of the right arrow with the tip at 12*w - 4; for w = 3, h = 2 the
						// tip is at (32, 32) and the head lines end at (34, 30) and (34, 34).
						g.drawLine((12*w)-4,(13*h)+6,(12*w)-2,13*h+4);
						g.drawLine((12*w)-4,(13*h)+6,(12*w)-2,13*h+8);
					}
					
				}
			}
		}
		// n01 goes 7 pixels left of the cursor cell and n03 17 pixels right of its origin when
		// that side is 0. This reads CX - 1 and CX + 1 directly, so CX needs a neighbour column on
		// each side.
		if(canvas.CL[canvas.CY][canvas.CX] != 0){
			if(canvas.CL[canvas.CY][canvas.CX-1] == 0)
				g.drawImage(n01,(12*canvas.CX)-7,(13*canvas.CY)+4, Graphics.TOP|Graphics.LEFT);
			if(canvas.CL[canvas.CY][canvas.CX+1] == 0)
				g.drawImage(n03,(12*canvas.CX)+17,(13*canvas.CY)+4, Graphics.TOP|Graphics.LEFT);
		}


	}

}
