/*
 * Renders one board theme from MovemoveCanvas state. The constructor loads each image once. paint
 * and paint2 then draw the grid CL, draw the move guide when cursor_move is set and SS is under 2,
 * and finish with the cursor frame, in that order so the frame sits on top. Cell (w, h) is a 12 by
 * 13 pixel block at (12*w, 13*h). erasePaint and the clear methods draw over whatever is already
 * on screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gamebg2{
	MovemoveCanvas canvas;
	private Image theme_2_0,theme_2_1, theme_2_2, theme_2_3,theme_2_4, theme_2_5, theme_2_6,theme_2_7, theme_2_8,nemo,light_3,light_4,game_stage,theme_2_clear;
	private Image n01,n03;
	public Gamebg2(MovemoveCanvas canvas){
				

		
		// One try block covers every load, so a missing resource ends it early and leaves that
		// image and all later ones null; canvas is still set after the block.
		try{
			theme_2_0 = Image.createImage("/img/theme_2_0.png");
			theme_2_1 = Image.createImage("/img/theme_2_1.png");
			theme_2_2 = Image.createImage("/img/theme_2_2.png");
			theme_2_3 = Image.createImage("/img/theme_2_3.png");
			theme_2_4 = Image.createImage("/img/theme_2_4.png");
			theme_2_5 = Image.createImage("/img/theme_2_5.png");
			theme_2_6 = Image.createImage("/img/theme_2_6.png");
			theme_2_7 = Image.createImage("/img/theme_2_7.png");
			theme_2_8 = Image.createImage("/img/theme_2_8.png");
			light_3 = Image.createImage("/img/light_3.png");
			light_4 = Image.createImage("/img/light_4.png");
			game_stage = Image.createImage("/img/game_stage.png");
			nemo = Image.createImage("/img/nemo.png");
			theme_2_clear = Image.createImage("/img/theme_2_clear.png");
			n01 = Image.createImage("/img/01.png");
			n03 = Image.createImage("/img/03.png");

		}
		catch(IOException e){}
		
		this.canvas = canvas;
		

	}
	public void paint(Graphics g){
			
		//테두리색 전용
		g.setColor(9568341);
		g.fillRect(120,0,8,112);
		
		//타일보드 배경 전용  
		g.setColor(79);
		// Cells holding 0 show this fill, since drawChar draws nothing for them.
		g.fillRect(0,0,120,112);
		// The loops include the outer ring of cells, so CL needs at least 8 rows of 10 columns;
		// cell (9, 7) lands at (108, 91).
		for(byte h=0;h<=7;h++){
			for( byte w=0;w<=9;w++){
				drawChar(canvas.CL[h][w], w, h, g);
			}
		}
		//이동 가이드 표시
		if(canvas.cursor_move == true&&canvas.SS<2)
			drawGuide(g);
		
		//커서표시넣을때.
		g.setColor(15724367);
		// A size of 11 by 12 outlines exactly one cell. Because this comes after drawGuide, it
		// overdraws any guide frame on the cursor cell.
		g.drawRect(12*canvas.CX,13*canvas.CY,11,12);
		
		//draw game stage label
		g.drawImage(game_stage,0,104, Graphics.TOP|Graphics.LEFT);
		
		//draw nemo image
		g.drawImage(nemo,128,0, Graphics.TOP|Graphics.RIGHT);
		
		
	}

	//inner cells only, without stage label and nemo image
	public void paint2(Graphics g){
		
		//테두리색 전용
		g.setColor(9568341);
		g.fillRect(120,0,8,112);
		
		//타일보드 배경 전용  
		g.setColor(79);
		g.fillRect(0,0,120,112);
		// Only inner cells are drawn, so the outer ring stays plain board fill, and no label or
		// side image is added.
		for( byte h=1;h<=6;h++){
			for( byte w=1;w<=8;w++){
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
	 * Uses light_3 when move_kind is 1 and light_4 for any other value.
	 */
	public void erasePaint(Graphics g){
		//지워질 칸에 빛 효과 그리기.
		for( byte h=1;h<=6;h++){
			for( byte w=1;w<=8;w++){
				if(canvas.erase_arr[h][w] == 1){
					if(canvas.move_kind == 1)
					g.drawImage(light_3,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);
					else
					g.drawImage(light_4,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);
				}
			}
		}
	}
	
	/**
	 * Values 1 to 8 pick the matching tile, 9 picks theme_2_0, and any other value, 0 included,
	 * draws nothing; for w = 4, h = 5 the tile goes at (48, 65).
	 */
	private void drawChar( byte val, byte w, byte h, Graphics g){
		switch(val){
		case 1:g.drawImage(theme_2_1,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 2:g.drawImage(theme_2_2,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 3:g.drawImage(theme_2_3,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 4:g.drawImage(theme_2_4,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 5:g.drawImage(theme_2_5,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 6:g.drawImage(theme_2_6,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 7:g.drawImage(theme_2_7,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 8:g.drawImage(theme_2_8,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		case 9:g.drawImage(theme_2_0,(12*w),(13*h), Graphics.TOP|Graphics.LEFT);break;
		}
		
	}
	
	

	/**
	 * When n is true the tile is replaced by the clear image. The text is written white one pixel
	 * right and down, then black on top, so it reads with a shadow.
	 */
	public void drawClear(Graphics g, boolean n){
		if(n == false)
		g.drawImage(theme_2_1,35,38, Graphics.TOP|Graphics.LEFT);
		else{
		g.drawImage(theme_2_clear,35,38, Graphics.TOP|Graphics.LEFT);
		
		g.setColor(16777215);
		g.drawString("Clear!!", 51,40, Graphics.TOP|Graphics.LEFT);
		g.setColor(0);
		g.drawString("Clear!!", 50,39, Graphics.TOP|Graphics.LEFT);
		}

		
	}
	/**
	 * Two rows of four tiles; n true keeps each x but moves every tile lower, for example
	 * theme_2_1 from y 23 to 27 and theme_2_8 from 55 to 57.
	 */
	public void drawClear2(Graphics g, boolean n){
		if(n == false){
			g.drawImage(theme_2_1,14,23, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_2,36,22, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_3,57,24, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_4,84,22, Graphics.TOP|Graphics.LEFT);
			
			
			g.drawImage(theme_2_5,20,53, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_6,45,52, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_7,70,51, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_8,94,55, Graphics.TOP|Graphics.LEFT);
			
		}else{
			g.drawImage(theme_2_1,14,27, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_2,36,30, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_3,57,27, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_4,84,30, Graphics.TOP|Graphics.LEFT);
			
			
			g.drawImage(theme_2_5,20,57, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_6,45,57, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_7,70,57, Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_2_8,94,57, Graphics.TOP|Graphics.LEFT);
			
		}
		
	}
	
	
	//빈 칸으로 이동할 수 있는 타일에 화살표 가이드를 그린다.

	public void drawGuide(Graphics g){
		// Any tile other than 0 or 9 gets a frame and an arrow on each side whose neighbour is 0,
		// so a tile between two gaps gets both arrows. Columns w - 1 and w + 1 reach 0 and 9,
		// which paint also reads.
		for(byte h=1;h<=6;h++){
			for(byte w=1;w<=8;w++){
				if(canvas.CL[h][w] != 0 && canvas.CL[h][w] != 9){
					if(canvas.CL[h][w+1] == 0){
						g.setColor(15699855);
						g.drawRect(12*w,13*h,11,12);
						
						//오른쪽 화살표 그리기.
						g.drawLine(12*w+11,13*h+6,(12*w)+15,13*h+6);
						
						g.drawLine((12*w)+15,(13*h)+6,(12*w)+13,13*h+4);
						g.drawLine((12*w)+15,(13*h)+6,(12*w)+13,13*h+8);
					}
					if(canvas.CL[h][w-1] == 0){
						g.setColor(15699855);
						g.drawRect(12*w,13*h,11,12);
						
						//왼쪽 화살표 그리기.
						g.drawLine(12*w,13*h+6,(12*w)-4,13*h+6);
						g.drawLine((12*w)-4,(13*h)+6,(12*w)-2,13*h+4);
						g.drawLine((12*w)-4,(13*h)+6,(12*w)-2,13*h+8);
					}
					
				}
			}
		}
		// This check also runs on a 9 cell. It needs a column on each side of CX, or the lookup
		// goes out of the array.
		if(canvas.CL[canvas.CY][canvas.CX] != 0){
			if(canvas.CL[canvas.CY][canvas.CX-1] == 0)
				g.drawImage(n01,(12*canvas.CX)-7,(13*canvas.CY)+4, Graphics.TOP|Graphics.LEFT);
			if(canvas.CL[canvas.CY][canvas.CX+1] == 0)
				g.drawImage(n03,(12*canvas.CX)+17,(13*canvas.CY)+4, Graphics.TOP|Graphics.LEFT);
		}


	}

}
