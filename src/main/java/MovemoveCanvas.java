/*
 * Runs a block-pushing puzzle game on a 128-pixel-wide canvas. set_scene decides which screen
 * object exists. keyPressed and cmdListener turn input into scene changes or board moves, and
 * paint draws whatever scene_num names. The board is CL, an 8x10 byte grid with a wall border. A
 * push starts a chain through DownThread, gravity, clearMatchingBlocks and EraseThread, and
 * cursor_move stays false until that chain settles. When the last block goes, SS advances,
 * progress is written to the "Stage2" record store, and LevelNumPrintThread flashes the clear and
 * then loads the next stage or returns to stage select. The helper threads write this canvas's
 * fields directly and request repaints, so board and flag state is shared between them and the UI
 * event and paint calls.
 */
import com.samsung.util.AudioClip;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * Every input and paint decision branches first on scene_num, so a scene's helper object must be
 * built by set_scene before the first paint or key event for that scene arrives.
 */
public class MovemoveCanvas extends Canvas {
	public Menulist menulist;
	public Stage stage;
	public StageData stagedata;
	public KeyGuide keyguide;
	public Intro intro;
	public Gamebg gamebg;
	public Gamebg2 gamebg2;
	public Gamebg4 gamebg4;
	public Gamebg5 gamebg5;
	public GameMenu gamemenu;

	public Controller controller;
	public GameDesc gamedesc;

	public Movemove mm;

	public AudioThread audiothread;
	public DownThread downthread;
	public EraseThread erasethread;
	public ScrollThread scrollthread;
	public LevelNumPrintThread levelnumprintthread;
	public AudioClip clip;
	/**
	 * Read once while the field initializers run during construction. Some repaints and paints use
	 * it as the screen height, while others use a fixed 160.
	 */
	public int lcd_height = getHeight();

	/**
	 * Holds one of the *_SCENE codes below and selects the branch taken in set_scene, keyPressed,
	 * paint and cmdListener.
	 */
	public byte scene_num;

	/**
	 * The scene codes are not contiguous; only their distinctness matters to the switches.
	 */
	public final byte INTRO_SCENE = 0;
	public final byte MENU_SCENE = 1;
	public final byte CONTROLLER_SCENE = 2;
	public final byte GAMEDESC_SCENE = 3;
	public final byte KEY_GUIDE = 4;
	public final byte SAMSUNG_SCENE = 11;
	public final byte START_SCENE = 12;
	public final byte SELECTSTAGE_SCENE = 9;
	public final byte GAME_SCENE = 10;


	public final byte CHARACTER_SELECTED = 0;
	public final byte CHARACTER_UNSELECTED = 1;
	public final byte CHARACTER_MOVE = 2;
	public final byte CRIGHT = 1;
	public final byte CLEFT = 2;
	public final byte CDOWN = 3;
	public final byte CERASE = 4;

	// playfield: 6x8 blocks surrounded by a border of walls (9); 0 is empty
	public byte[][] CL = new byte[8][10];
	/**
	 * CX and CY index CL as column and row. Cursor keys refuse to step onto a 9 cell, so manual
	 * moves keep them inside the walled interior.
	 */
	public byte CX;
	public byte CY;

	/**
	 * False from the moment a block is pushed until clearMatchingBlocks finds no match. While it
	 * is false, keyPressed ignores pushes, restarts, the menu and cursor steps.
	 */
	public boolean cursor_move = true;

	/**
	 * Gets 1 in each interior cell that clearMatchingBlocks finds matching; EraseThread then
	 * zeroes exactly those cells of CL.
	 */
	public byte[][] erase_arr = new byte[8][10];
	private byte max_levels = 60;
	/**
	 * Set by loadLevel to the number of non-zero, non-wall cells and reduced by one per erased
	 * cell in EraseThread. Reaching 0 is what counts as clearing the stage.
	 */
	private byte blocks_remaining = 0;
	private boolean stage_clear = false;
	private boolean stage_clear_onoff = false;
	private boolean loading = false;
	/**
	 * Cleared when a direction key is pressed while a move is resolving. DownThread then stops
	 * moving CY with the falling block, and it sets this back to true when the fall ends.
	 */
	public boolean cursor_move2 = true;

	public boolean sound = true;
	/**
	 * The settings screen edits these copies; they are copied into sound and backlight only when
	 * the screen is confirmed with # or FIRE.
	 */
	public boolean temp_sound;
	public boolean backlight = true;
	public boolean temp_backlight;

	/**
	 * True while LevelNumPrintThread shows the stage banner or the clear flash; GAME_SCENE ignores
	 * every key while it is set.
	 */
	private boolean level_num_print = true;
	private boolean menu_display = false;

	/**
	 * Chooses in paint between redrawing only the board area at 12,13 size 96x78 (true) and the
	 * whole screen (false).
	 */
	private boolean local_cliping_area = false;
	private boolean all_stage_clear = false;
	public boolean scrolling = false;
	/**
	 * ScrollThread moves this offset toward 0 in steps of 17 while the stage-select screen slides.
	 */
	public byte scroll_theme;

	/**
	 * Number of empty cells directly below a pushed block, written by checkHowMove and read by
	 * DownThread as its count of fall steps.
	 */
	public byte empty_space;
	/**
	 * EraseThread sets 1 and then 2 for the two erase frames. paint draws erasePaint for either
	 * value and resets it to 0, so each frame is drawn once.
	 */
	public byte move_kind = 0;
	private byte level_num;
	private byte CS2;
	private byte temp_x;
	private byte temp_y;

	private byte sound_num;

	/**
	 * Theme index kept in 0..3 by setTheme; resuming from the in-game menu copies it into ST.
	 */
	public byte TST = 0;


	/**
	 * Zero-based current stage; the display adds 1. Stage select and the in-game menu change it
	 * through setStage.
	 */
	public byte SS;
	/**
	 * Theme index 0..3 that picks which Gamebg variant draws, which colours message uses and which
	 * vanish sound plays.
	 */
	public byte ST = 0;
	/**
	 * Highest unlocked stage, loaded from record 1 of "Stage2". setStage never lets SS go above
	 * it.
	 */
	private byte max_stage;
	private boolean exit = false;
	/**
	 * When the in-game menu is open, keyPressed compares this with items 1 to 5.
	 */
	public byte menu = 1;
	private Font fn = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public MovemoveCanvas(Movemove mm) {
		this.mm = mm;
		intro = new Intro();
		// Opens or creates "Stage2". A fresh store (next ID 1) gets a single 0 byte, so record 1
		// exists afterward and progress starts at stage 0. Any exception is swallowed, which
		// leaves SS and max_stage at 0.
		RecordStore rs = null;
		byte[] tmp1 = new byte[1];
		byte[] tmp2 = new byte[1];
		try {
			rs = RecordStore.openRecordStore("Stage2", true);
			if (rs.getNextRecordID() == 1) {
				tmp1[0] = 0;
				rs.addRecord(tmp1, 0, 1);
			}
			tmp2 = rs.getRecord(1);
			SS = tmp2[0];
			max_stage = tmp2[0];
		} catch (Exception e) {
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}


		// intro was built above, so the INTRO_SCENE paint that this repaint triggers has an object
		// to draw.
		set_scene(INTRO_SCENE);
	}

	/**
	 * Each case drops the objects owned by other screens, calls System.gc() to reclaim them,
	 * builds the one it needs if it is absent, adjusts the command set, and repaints. paint
	 * dispatches on scene_num, so the new scene's object has to exist before the repaint is
	 * served.
	 */
	public void set_scene(byte s) {
		scene_num = s;

		switch (scene_num) {
		case INTRO_SCENE:
			repaint(0, 0, 128, 160);
			break;

		case MENU_SCENE:
			if (gamebg != null) {
				gamebg = null;
			}
			if (gamebg2 != null) {
				gamebg2 = null;
			}
			if (gamebg4 != null) {
				gamebg4 = null;
			}
			if (gamebg5 != null) {
				gamebg5 = null;
			}
			if (gamemenu != null) {
				gamemenu = null;
			}

			if (intro != null) {
				intro = null;
			}
			if (stage != null) {
				stage = null;
			}
			if (controller != null) {
				controller = null;
			}
			if (gamedesc != null) {
				gamedesc = null;
			}
			if (keyguide != null) {
				keyguide = null;
			}

			System.gc();

			if (menulist == null) {
				menulist = new Menulist();
			}
			// Removing all five commands before adding cmd1 and cmd2 leaves the menu with exactly
			// those two, whatever screen it came from. Removing a command that is not present has
			// no effect in MIDP.
			removeCommand(mm.cmd1);
			removeCommand(mm.cmd2);
			removeCommand(mm.cmd3);
			removeCommand(mm.cmd4);
			removeCommand(mm.cmd5);

			addCommand(mm.cmd1);
			addCommand(mm.cmd2);
			repaint(0, 0, 128, 160);
			break;

		case SELECTSTAGE_SCENE:
			if (intro != null) {
				intro = null;
			}
			if (stage != null) {
				stage = null;
			}
			if (controller != null) {
				controller = null;
			}
			if (gamedesc != null) {
				gamedesc = null;
			}
			if (keyguide != null) {
				keyguide = null;
			}
			if (menulist != null) {
				menulist = null;
			}
			// All backgrounds are dropped so that the next GAME_SCENE builds the one matching the
			// theme of the stage chosen then.
			gamebg = null;
			gamebg2 = null;
			gamebg4 = null;
			gamebg5 = null;

			System.gc();
			// stage was just nulled above, so a new Stage is always built here.
			if (stage == null) {
				stage = new Stage(this);
			}
			removeCommand(mm.cmd1);
			removeCommand(mm.cmd4);
			addCommand(mm.cmd3);
			addCommand(mm.cmd2);
			repaint(0, 0, 128, 160);
			break;

		case GAME_SCENE:
			if (stage != null) {
				stage = null;
			}
			// Maps the stage to a theme in blocks of 15: 0-14 give 1, 15-29 give 2, 30-44 give 3,
			// 45-59 give 0. For example SS 20 gives ST 2 and a Gamebg4. An SS outside 0..59 leaves
			// ST as it was.
			if ((SS >= 0) && (SS < 15)) {
				ST = 1;
			} else if ((SS >= 15) && (SS < 30)) {
				ST = 2;
			} else if ((SS >= 30) && (SS < 45)) {
				ST = 3;
			} else if ((SS >= 45) && (SS < 60)) {
				ST = 0;
			}

			// Only the background for the current ST is kept; the others are released and
			// collected before the new one is allocated, so at most one stays referenced.
			if (ST == 0) {
				if (gamebg2 != null)
					gamebg2 = null;
				if (gamebg4 != null)
					gamebg4 = null;
				if (gamebg5 != null)
					gamebg5 = null;
				System.gc();

				if (gamebg == null) {
					gamebg = new Gamebg(this);
				}
			} else if (ST == 1) {
				if (gamebg != null)
					gamebg = null;
				if (gamebg4 != null)
					gamebg4 = null;
				if (gamebg5 != null)
					gamebg5 = null;
				System.gc();

				if (gamebg2 == null) {
					gamebg2 = new Gamebg2(this);
				}
			} else if (ST == 2) {
				if (gamebg != null)
					gamebg = null;
				if (gamebg2 != null)
					gamebg2 = null;
				if (gamebg5 != null)
					gamebg5 = null;
				System.gc();

				if (gamebg4 == null) {
					gamebg4 = new Gamebg4(this);
				}
			} else if (ST == 3) {
				if (gamebg != null)
					gamebg = null;
				if (gamebg2 != null)
					gamebg2 = null;
				if (gamebg4 != null)
					gamebg4 = null;
				System.gc();

				if (gamebg5 == null) {
					gamebg5 = new Gamebg5(this);
				}
			}
			removeCommand(mm.cmd2);
			removeCommand(mm.cmd1);
			removeCommand(mm.cmd3);
			addCommand(mm.cmd5);
			addCommand(mm.cmd4);
			repaint(0, 0, 128, 160);
			break;

		case CONTROLLER_SCENE:
			// The controller screen edits copies, so leaving through key -8 or cmd 1 keeps the old
			// settings.
			temp_sound = sound;
			temp_backlight = backlight;
			if (menulist != null) {
				menulist = null;
				System.gc();
			}
			if (controller == null) {
				controller = new Controller(this);
			}
			repaint(0, 0, 128, lcd_height);
			break;

		case GAMEDESC_SCENE:
			if (menulist != null) {
				menulist = null;
				System.gc();
			}
			if (gamedesc == null) {
				gamedesc = new GameDesc();
			}
			addCommand(mm.cmd1);
			addCommand(mm.cmd2);
			repaint(0, 0, 128, 160);
			break;

		case KEY_GUIDE:
			if (menulist != null) {
				menulist = null;
				System.gc();
			}
			if (keyguide == null) {
				keyguide = new KeyGuide();
			}
			repaint(0, 0, 128, lcd_height);
			break;

		case SAMSUNG_SCENE:
			repaint(0, 0, 128, 160);
			break;

		case START_SCENE:
			try {
				clip = new AudioClip(1, "/sound/loop.mmf");
			} catch (IOException ioe) {}
			clip.play(1, 5);
			addCommand(mm.cmd1);
			addCommand(mm.cmd2);
			repaint(0, 0, 128, 160);
			break;

		}
	}

	protected void keyPressed(int keycode) {
		// Branches test either the mapped game action gs or the raw keycode, so both navigation
		// keys and the number keys 2, 4, 6 and 8 move the cursor.
		int gs = getGameAction(keycode);

		switch (scene_num) {
		// Any key moves the start-up sequence forward: intro, then the second splash, then
		// START_SCENE. From START_SCENE, any key stops the title loop and opens the menu.
		case INTRO_SCENE:
			set_scene(SAMSUNG_SCENE);
			break;

		case MENU_SCENE:
			if (gs == Canvas.UP) {
				menulist.setY((byte) (menulist.getY() - 1));
				repaint(0, 0, 120, 112);
			} else if (gs == Canvas.DOWN) {
				menulist.setY((byte) (menulist.getY() + 1));
				repaint(0, 0, 120, 112);
			} else if (gs == Canvas.FIRE) {
				// FIRE opens the entry under the highlight; keys 1 to 4 below first move the
				// highlight to that entry and then open it.
				if (menulist.getY() == 1) {
					set_scene(SELECTSTAGE_SCENE);
				} else if (menulist.getY() == 2) {
					set_scene(GAMEDESC_SCENE);
				} else if (menulist.getY() == 3) {
					set_scene(CONTROLLER_SCENE);
				} else if (menulist.getY() == 4) {
					set_scene(KEY_GUIDE);
				}
			}
			else if (keycode == KEY_NUM1) {
				menulist.setY((byte) 1);
				repaint(0, 0, 120, 112);
				set_scene(SELECTSTAGE_SCENE);
			}
			else if (keycode == KEY_NUM2) {
				menulist.setY((byte) 2);
				repaint(0, 0, 120, 112);
				set_scene(GAMEDESC_SCENE);
			} else if (keycode == KEY_NUM3) {
				menulist.setY((byte) 3);
				repaint(0, 0, 120, 112);
				set_scene(CONTROLLER_SCENE);
			} else if (keycode == KEY_NUM4) {
				menulist.setY((byte) 4);
				repaint(0, 0, 120, 112);
				set_scene(KEY_GUIDE);
			}
			break;

		case KEY_GUIDE:
			set_scene(MENU_SCENE);
			break;

		case GAMEDESC_SCENE:
			// Left and right pick a page of the description; #, keycode -8 or FIRE return to the
			// menu.
			if (gs == Canvas.LEFT) {
				gamedesc.setY(1);
				repaint(0, 0, 128, lcd_height);
			} else if (gs == Canvas.RIGHT) {
				gamedesc.setY(2);
				repaint(0, 0, 128, lcd_height);
			} else if ((keycode == KEY_POUND)
					|| (keycode == -8)
					||
					(gs == Canvas.FIRE)) {
				set_scene(MENU_SCENE);
			}
			break;

		case CONTROLLER_SCENE:
			// # or FIRE commits temp_sound and temp_backlight; -8 leaves without committing. Left
			// and right toggle backlight when row 1 is highlighted and sound on any other row.
			if ((keycode == KEY_POUND)
					||
					(gs == Canvas.FIRE)) {
				sound = temp_sound;
				backlight = temp_backlight;
				if (backlight == true) {

				}
				set_scene(MENU_SCENE);
			} else if (keycode == -8) {
				set_scene(MENU_SCENE);
			} else if (gs == Canvas.UP) {
				controller.setY((byte) (controller.getY() - 1));
				repaint(0, 0, 120, 112);
			} else if (gs == Canvas.DOWN) {
				controller.setY((byte) (controller.getY() + 1));
				repaint(0, 0, 120, 112);
			} else if ((gs == Canvas.LEFT) || (gs == Canvas.RIGHT)) {
				if (controller.getY() == 1) {
					if (temp_backlight == true) {
						temp_backlight = false;
						repaint(0, 0, 120, 112);
					} else {
						temp_backlight = true;
						repaint(0, 0, 120, 112);
					}
				} else {
					if (temp_sound == true) {
						temp_sound = false;
						repaint(0, 0, 120, 112);
					} else {
						temp_sound = true;
						repaint(0, 0, 120, 112);
					}
				}
			}
			break;

		case START_SCENE:
			clip.stop();
			set_scene(MENU_SCENE);
			break;

		case SAMSUNG_SCENE:
			set_scene(START_SCENE);
			break;

		case SELECTSTAGE_SCENE:
			// Keys are ignored while ScrollThread runs. A step across a 15-stage boundary starts a
			// scroll (2 for left, 1 for right); any other step only redraws below the title.
			if (scrolling == false) {
				if (keycode == -8) {
					set_scene(MENU_SCENE);
				}
				if (gs == Canvas.LEFT) {
					if (setStage((byte) -1) == true) {
						scrolling = true;
						StartScrollThread(2);
					} else
						repaint(0, 20, 128, lcd_height);
				} else if (gs == Canvas.RIGHT) {
					if (setStage((byte) 1) == true) {
						scrolling = true;
						StartScrollThread(1);
					} else {
						repaint(0, 20, 128, lcd_height);
					}
				}

				// Sets loading and repaints the top strip. The next paint then shows "Loading..."
				// and starts LevelNumPrintThread, which loads the chosen stage.
				if ((keycode == KEY_POUND) || (gs == Canvas.FIRE)) {
					if (stage != null) {
						stage = null;
						System.gc();
					}
					loading = true;
					repaint(0, 0, 128, 35);
				}
			}
			break;

		case GAME_SCENE:
			if (!level_num_print) {
				if (!menu_display) {
					exit = false;
					temp_x = CX;
					temp_y = CY;
					// While a push is resolving, a direction key only clears cursor_move2, so the
					// falling block leaves the cursor where it is.
					if ((cursor_move == false)
							&& ((gs == Canvas.UP) || (gs == Canvas.DOWN)
									|| (gs == Canvas.LEFT) || (gs == Canvas.RIGHT))) {
						cursor_move2 = false;
					} else if ((keycode == KEY_NUM1) && (cursor_move == true)) {
						local_cliping_area = true;
						moveBlock(CX, CY, "L");
					} else if ((keycode == KEY_NUM3) && (cursor_move == true)) {
						local_cliping_area = true;
						moveBlock(CX, CY, "R");
					} else if ((keycode == KEY_POUND) && (cursor_move == true)) {
						local_cliping_area = false;
						loadLevel(SS);
						repaint(0, 0, 128, 112);
					} else if ((keycode == KEY_STAR) && (cursor_move == true)) {
						// CS2 remembers the stage when the menu opened, so item 4 can tell whether
						// a different stage was chosen and CONTINUE can go back to it.
						gamemenu = new GameMenu(this);
						local_cliping_area = false;
						menu_display = true;
						CS2 = SS;
						repaint(0, 0, 128, 112);
					} else {
						// Each cursor step plays sound 10 and redraws only the board area. A step
						// is refused when the target cell is 9; for example, at CX 8 pressing
						// right finds CL[CY][9] is wall and nothing moves.
						if (cursor_move == true) {
							if (gs == Canvas.RIGHT || keycode == KEY_NUM6) {
								StartAudioThread((byte) 10);
								local_cliping_area = true;
								if (CL[CY][CX + 1] == 9) {
								} else {
									CX = (byte) (CX + 1);
									repaint(12, 13, 96, 78);
								}
							} else if (gs == Canvas.LEFT || keycode == KEY_NUM4) {
								StartAudioThread((byte) 10);
								local_cliping_area = true;
								if (CL[CY][CX - 1] == 9) {
								} else {
									CX = (byte) (CX - 1);
									repaint(12, 13, 96, 78);
								}
							} else if (gs == Canvas.UP || keycode == KEY_NUM2) {
								StartAudioThread((byte) 10);
								local_cliping_area = true;
								if (CL[CY - 1][CX] == 9) {
								} else {
									CY = (byte) (CY - 1);
									repaint(12, 13, 96, 78);
								}
							} else if (gs == Canvas.DOWN || keycode == KEY_NUM8) {
								StartAudioThread((byte) 10);
								local_cliping_area = true;
								if (CL[CY + 1][CX] == 9) {
								} else {
									CY = (byte) (CY + 1);
									repaint(12, 13, 96, 78);
								}

							}
						}
					}
				} else if ((keycode == KEY_STAR) || (gs == Canvas.FIRE)) {
					if (menu == 1) {
						local_cliping_area = false;
						menu_display = false;
						loadLevel(SS);
						set_scene(GAME_SCENE);
					} else if ((menu == 2) || (menu == 5)) {
						gamemenu = null;
						local_cliping_area = false;
						menu_display = false;
						SS = CS2;
						ST = TST;
						set_scene(GAME_SCENE);

					} else if (menu == 3) {
						local_cliping_area = false;
						menu_display = false;
						set_scene(MENU_SCENE);
					} else if (menu == 4) {
						gamemenu = null;
						local_cliping_area = false;
						menu_display = false;
						ST = TST;

						if (CS2 != SS)
						{
							startLevelNumPrintThread();
						} else
							set_scene(GAME_SCENE);

					}

				} else if ((keycode == KEY_POUND) && (menu != 4)) {
					local_cliping_area = false;
					menu_display = false;
					loadLevel(SS);
					set_scene(GAME_SCENE);
				} else if ((keycode == KEY_NUM1) && (menu != 4)) {
					gamemenu = null;
					local_cliping_area = false;
					menu_display = false;
					SS = CS2;
					ST = TST;
					set_scene(GAME_SCENE);
				} else if (keycode == KEY_NUM2) {
					local_cliping_area = false;
					menu_display = false;
					set_scene(MENU_SCENE);
				} else {
					local_cliping_area = false;
					if (gs == Canvas.UP) {
						gamemenu.setY((byte) (gamemenu.getY() - 1));
						repaint(0, 13, 120, 113);
					} else if (gs == Canvas.DOWN) {
						gamemenu.setY((byte) (gamemenu.getY() + 1));
						repaint(0, 13, 120, 113);
					} else if (gs == Canvas.LEFT) {
						// On item 4, left and right move SS through the unlocked stages by way of
						// setStage; on item 5 they toggle sound immediately.
						if (menu == 4) {
							setStage((byte) -1);
							repaint(60, 40, 40, 72);
						} else if (menu == 5) {
							if (sound == true)
								sound = false;
							else
								sound = true;
							repaint(60, 40, 40, 72);
						}
					} else if (gs == Canvas.RIGHT) {
						if (menu == 4) {
							setStage((byte) 1);
							repaint(60, 40, 40, 72);
						} else if (menu == 5) {
							if (sound == true)
								sound = false;
							else
								sound = true;
							repaint(60, 40, 40, 72);
						}
					}
				}
			}
			break;
		}
	}

	public void showNotify() {
		// After the canvas is shown again, the next GAME_SCENE paint redraws the whole screen
		// rather than only the board area.
		local_cliping_area = false;
	}

	public void paint(Graphics g) {
		g.setFont(fn);
		switch (scene_num) {
		case INTRO_SCENE:
			intro.introPaint1(g, lcd_height);
			break;

		case SAMSUNG_SCENE:
			intro.introPaint2(g, lcd_height);
			break;

		case START_SCENE:
			intro.introPaint3(g, lcd_height);
			break;

		case MENU_SCENE:
			menulist.paint(g, lcd_height);
			break;

		case CONTROLLER_SCENE:
			controller.paint(g, lcd_height);
			break;

		case KEY_GUIDE:
			keyguide.paint(g, lcd_height);
			break;

		case GAMEDESC_SCENE:
			gamedesc.paint(g, lcd_height);
			break;

		case SELECTSTAGE_SCENE:
			// loading makes one paint draw the loading banner and start LevelNumPrintThread. The
			// flag is cleared at once so the thread is started only once.
			if (loading == true) {
				loading_message(g);
				loading = false;
				startLevelNumPrintThread();
			} else {
				stage.paint(g);
			}
			break;

		case GAME_SCENE:
			// Board-only repaints use the 12,13 96x78 clip and paint2; full repaints use paint.
			// The background is skipped while the in-game menu is shown.
			if (local_cliping_area == true) {
				g.setClip(12, 13, 96, 78);
				if (menu_display == false) {
					if (ST == 0)
						gamebg.paint2(g);
					else if (ST == 1)
						gamebg2.paint2(g);
					else if (ST == 2)
						gamebg4.paint2(g);
					else if (ST == 3)
						gamebg5.paint2(g);
				}
			} else if (local_cliping_area == false) {
				g.setClip(0, 0, 128, lcd_height);
				if (menu_display == false) {
					if (ST == 0)
						gamebg.paint(g);
					else if (ST == 1)
						gamebg2.paint(g);
					else if (ST == 2)
						gamebg4.paint(g);
					else if (ST == 3)
						gamebg5.paint(g);
				}
			}

			// While level_num_print is set, a banner covers the board: "Stage n" before play, or
			// the clear flash toggled by stage_clear_onoff. A finished 15-stage block uses the
			// larger message2 box and drawClear2. Each paint that draws "Stage n" starts the
			// stage-start sound thread when sound is on.
			if (level_num_print == true) {
				if (stage_clear == false) {
					message(g, "Stage " + (SS + 1));

					if (sound == true)
						StartAudioThread((byte) 9);
				} else {
					if(all_stage_clear == true) {
						message2(g, "Congratulations!");
						if (ST == 0)
							gamebg.drawClear2(g, stage_clear_onoff);
						else if (ST == 1)
							gamebg2.drawClear2(g, stage_clear_onoff);
						else if (ST == 2)
							gamebg4.drawClear2(g, stage_clear_onoff);
						else if (ST == 3)
							gamebg5.drawClear2(g, stage_clear_onoff);
					} else {
						message(g, "");
						if (ST == 0)
							gamebg.drawClear(g, stage_clear_onoff);
						else if (ST == 1)
							gamebg2.drawClear(g, stage_clear_onoff);
						else if (ST == 2)
							gamebg4.drawClear(g, stage_clear_onoff);
						else if (ST == 3)
							gamebg5.drawClear(g, stage_clear_onoff);
					}
				}
			}
			
			if (move_kind == 1 || move_kind == 2) {
				if (ST == 0)
					gamebg.erasePaint(g);
				else if (ST == 1)
					gamebg2.erasePaint(g);
				else if (ST == 2)
					gamebg4.erasePaint(g);
				else if (ST == 3)
					gamebg5.erasePaint(g);

				move_kind = 0;

			}

			// Draws the top-left badge: a black 24x13 box holding "L", two small yellow squares
			// and the stage number.
			g.setColor(0x000000);
			g.fillRect(0, 0, 24, 13);
			g.setColor(0xefef4f);
			g.fillRect(8, 4, 2, 2);
			g.fillRect(8, 8, 2, 2);
			g.drawString("L", 2, 1, Graphics.TOP | Graphics.LEFT);
			// The label shows the stage as 1-based.
			g.drawString("" + (SS + 1), 18, 1, Graphics.HCENTER | Graphics.TOP);
			if (menu_display == true) {
				gamemenu.drawMenu(g);
			}
			break;
		}
	}

	/**
	 * Writes 9 across rows 0 and 7 and columns 0 and 9, copies the 6x8 layout into rows 1-6 and
	 * columns 1-8, and counts the cells that are neither 0 nor 9. For example, a layout holding
	 * two 3s and two 5s gives blocks_remaining 4. A level of 60 or more leaves CL and the count
	 * unchanged, but the cursor is still reset.
	 */
	public void loadLevel(byte level) {
		stagedata = new StageData();
		if (level < max_levels) {
			blocks_remaining = 0;
			for (byte col = 0; col < 10; col++) {
				CL[0][col] = 9;
				CL[7][col] = 9;
			}
			for (byte row = 1; row < 7; row++) {
				CL[row][0] = 9;
				CL[row][9] = 9;
			}
			for (byte row = 0; row < 6; row++) {
				for (byte col = 0; col < 8; col++) {
					CL[row + 1][col + 1] = stagedata.levels[level][row][col];

					if (CL[row + 1][col + 1] != 9) {
						if (CL[row + 1][col + 1] != 0)
							blocks_remaining++;
					}
				}
			}
		}
		stagedata = null;
		System.gc();
		set_initial_cursor();
	}

	public void set_initial_cursor() {
		// Scans rows from the top and columns from the left and puts the cursor on the first block
		// found; get_out breaks both loops. On an empty board CX and CY keep their old values.
		byte get_out = 0;
		for (byte row = 1; row <= 6; row++) {
			for (byte col = 1; col <= 8; col++) {
				if (CL[row][col] != 0 && CL[row][col] != 9) {
					CX = col;
					CY = row;
					get_out = 1;
					break;
				}
			}
			if (get_out == 1) {
				break;
			}
		}
	}

	public void startDownThread(byte row, byte col) {
		// Each call starts a new thread, and the field keeps only the newest one.
		if (downthread != null) {
			downthread = null;
			System.gc();
		}
		downthread = new DownThread(this, row, col);
		downthread.start();
	}

	public void startEraseThread() {
		if (erasethread != null) {
			erasethread = null;
			System.gc();
		}
		erasethread = new EraseThread(this);
		erasethread.start();
	}

	public void startLevelNumPrintThread() {
		if (levelnumprintthread != null) {
			levelnumprintthread = null;
			System.gc();
		}
		levelnumprintthread = new LevelNumPrintThread(this);
		levelnumprintthread.start();
	}

	/**
	 * Callers pass the cursor cell, CX and CY. A push only happens when that cell holds a block
	 * (neither 0 nor 9) and the target cell is 0. The cursor moves along with the
	 * block, and cursor_move stays false until the resulting fall, gravity and erase chain has
	 * finished.
	 */
	public void moveBlock(byte col, byte row, String move) {
		byte blk;
		byte blk2;
		blk = CL[row][col];

		if (move == "R") {
			// The col 9 check here and the col 0 check below keep col + 1 and col - 1 inside the
			// 10-column row.
			if (col == 9)
				return;
			blk2 = CL[row][col + 1];
			if (blk != 0 && blk != 9 && blk2 == 0) {

				StartAudioThread((byte) 1);
				// cursor_move is cleared before CL changes so that keyPressed ignores further
				// pushes until the chain started by checkHowMove ends. CX follows the block.
				cursor_move = false;
				CX++;
				CL[row][col + 1] = blk;
				CL[row][col] = 0;
				repaint(11, 0, 98, 112);
				checkHowMove(row, (byte) (col + 1));
			}
		}

		if (move == "L") {
			if (col == 0)
				return;
			blk2 = CL[row][col - 1];
			if (blk != 0 && blk != 9 && blk2 == 0) {

				StartAudioThread((byte) 1);
				cursor_move = false;
				CX--;
				CL[row][col - 1] = blk;
				CL[row][col] = 0;
				repaint(11, 0, 98, 112);
				checkHowMove(row, (byte) (col - 1));
			}
		}
	}

	/**
	 * The outer loop walks columns 8 down to 1 and the inner loop walks rows 5 up to 1. Row 6 is
	 * skipped because nothing sits below it except the wall row 7. Scanning
	 * bottom-up lets the lower blocks settle first, so a whole stack drops together. The k loop
	 * slides a block down until the cell below is not 0; the wall row stops it, so k + 1 never
	 * leaves the array.
	 */
	public void gravity() {
		for (byte col = 8; col > 0; col--) {
			for (byte row = 5; row > 0; row--) {
				for (byte k = row; CL[k][col] != 0 && CL[k][col] != 9
						&& CL[k + 1][col] == 0; k++) {
					byte b = CL[k][col];
					CL[k][col] = 0;
					CL[k + 1][col] = b;
				}
			}
		}
		// After settling, checking for matches may start EraseThread, which calls gravity again
		// when blocks remain. Fall, match and erase therefore repeat until a pass finds no match.
		repaint(0, 0, 128, 112);
		clearMatchingBlocks();
	}

	/**
	 * Marks every block that has an equal block above, below, right or left of it, so a pair is
	 * enough. For example, two 4s at row 3, columns 2 and 3, are both marked. Cells holding 0 or 9
	 * are never marked, and erase_arr is reset cell by cell during the same pass.
	 */
	public void clearMatchingBlocks() {
		boolean get_out = false;
		for (byte row = 1; row <= 6; row++) {
			for (byte col = 1; col <= 8; col++) {
				erase_arr[row][col] = 0;
				if (CL[row][col] == 0 || CL[row][col] == 9) {
				} else {
					if (row == 0)
						;
					else if (CL[row - 1][col] == CL[row][col]) {
						erase_arr[row][col] = 1;
						get_out = true;
					}

					if (row == 7)
						;
					else if (CL[row + 1][col] == CL[row][col]) {
						erase_arr[row][col] = 1;
						get_out = true;
					}

					if (col == 9)
						;
					else if (CL[row][col + 1] == CL[row][col]) {
						erase_arr[row][col] = 1;
						get_out = true;
					}

					if (col == 0)
						;
					else if (CL[row][col - 1] == CL[row][col]) {
						erase_arr[row][col] = 1;
						get_out = true;

					}
				}
			}
		}
		// A match hands off to EraseThread, which keeps cursor_move false. With no match the chain
		// ends and the cursor unlocks.
		if (get_out) {
			startEraseThread();
		} else {
			cursor_move = true;
		}
	}

	public void checkHowMove(byte row, byte col) {
		// i keeps the block's row, because the loop below advances row itself.
		byte i = row;
		empty_space = 0;
		// Counts the empty cells directly below, up to the first non-zero cell; wall row 7 is
		// never reached because the loop stops at 6. For example, a block at row 2 with rows 3 and
		// 4 empty and row 5 filled gives empty_space 2.
		for (row++; row <= 6; row++) {
			if (CL[row][col] != 0)
			{
				break;
			} else if (CL[row][col] == 0)
				empty_space++;
		}
		// A gap means DownThread drops the block step by step. No gap means gravity runs at once
		// to settle the column and check for matches.
		if (empty_space != 0) {
			startDownThread(i, col);
		} else
		{
			gravity();
		}
	}

	/**
	 * Draws an 80x31 box with a theme-coloured frame. The text is drawn twice, one pixel apart,
	 * for a shadow: for ST 0 black sits under white, and for the other themes the colours are
	 * reversed.
	 */
	public void message(Graphics g, String s) {
		if (ST == 0)
			g.setColor(0x4F0000);
		else if (ST == 1)
			g.setColor(0xEF8FCF);
		else if (ST == 2)
			g.setColor(0x00AFCF);
		else
			g.setColor(0xEFAF00);
		g.fillRect(20, 30, 80, 31);
		if (ST == 0)
			g.setColor(0x8F2F4F);
		else if (ST == 1)
			g.setColor(0xEFCFCF);
		else if (ST == 2)
			g.setColor(0x8FEFCF);
		else
			g.setColor(0xEFEF4F);
		g.fillRect(21, 31, 77, 28);
		g.setColor(0xffffff);
		g.drawLine(21, 31, 97, 31);
		g.drawLine(21, 31, 21, 58);
		if (ST == 0)
			g.setColor(0);
		else
			g.setColor(0xffffff);
		g.drawString(s, 61, 40, Graphics.HCENTER | Graphics.TOP);
		if (ST == 0)
			g.setColor(0xffffff);
		else
			g.setColor(0);
		g.drawString(s, 60, 39, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * Same layout as message but in a 104x52 box, used for the banner at the end of a 15-stage
	 * block.
	 */
	public void message2(Graphics g, String s) {
		if (ST == 0)
			g.setColor(0x4F0000);
		else if (ST == 1)
			g.setColor(0xEF8FCF);
		else if (ST == 2)
			g.setColor(0x00AFCF);
		else
			g.setColor(0xEFAF00);
		g.fillRect(8, 20, 104, 52);
		if (ST == 0)
			g.setColor(0x8F2F4F);
		else if (ST == 1)
			g.setColor(0xEFCFCF);
		else if (ST == 2)
			g.setColor(0x8FEFCF);
		else
			g.setColor(0xEFEF4F);
		g.fillRect(9, 21, 101, 49);
		g.setColor(0xffffff);
		g.drawLine(9, 21, 109, 21);
		g.drawLine(9, 21, 9, 69);
		if (ST == 0)
			g.setColor(0);
		else
			g.setColor(0xffffff);
		g.drawString(s, 62, 40, Graphics.HCENTER | Graphics.TOP);
		if (ST == 0)
			g.setColor(0xffffff);
		else
			g.setColor(0);
		g.drawString(s, 61, 39, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * The 25-pixel strip fits inside the 35-pixel repaint that the stage-select confirm path
	 * requests.
	 */
	public void loading_message(Graphics g) {
		g.setColor(0x2FAF4F);
		g.fillRect(0, 2, 128, 25);
		g.setColor(0x2FEF4F);
		g.fillRect(1, 3, 125, 22);
		g.setColor(0xffffff);
		g.drawLine(1, 3, 125, 3);
		g.drawLine(1, 3, 1, 24);

		g.setColor(0xffffff);
		g.drawString("Loading...", 64, 9, Graphics.HCENTER | Graphics.TOP);
		g.setColor(0);
		g.drawString("Loading...", 63, 8, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * t 1 slides one way; any other value slides the other way.
	 */
	public void StartScrollThread(int t) {
		scrollthread = new ScrollThread(this, t);
		scrollthread.start();
	}

	/**
	 * sound_num is a shared field that the new thread reads when it runs. Nothing starts when
	 * sound is off.
	 */
	public void StartAudioThread(byte a) {
		if (sound == true) {
			sound_num = a;
			audiothread = new AudioThread(this);
			audiothread.start();
		}
	}

	/**
	 * Opens without creating the store and returns the first byte of record 1. On any failure it
	 * returns 0 from the fresh one-byte array.
	 */
	public byte getCurrentStageNum()
	{
		RecordStore rs = null;
		byte[] tmp = new byte[1];
		try {
			rs = RecordStore.openRecordStore("Stage2", false);
			tmp = rs.getRecord(1);
		} catch (Exception e) {
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
		return tmp[0];
	}

	/**
	 * Adds one to the last record (ID getNextRecordID() - 1, which is 1 for the store the
	 * constructor creates) and caps it at 59. Failures are swallowed.
	 */
	public void setStageLevelUp()
	{
		RecordStore rs = null;
		int i;
		byte[] tmp = new byte[1];
		try {
			rs = RecordStore.openRecordStore("Stage2", false);
			i = rs.getNextRecordID() - 1;
			tmp = rs.getRecord(i);
			tmp[0] = (byte) (tmp[0] + 1);
			if (tmp[0] > 59) {
				tmp[0] = 59;
			}
			rs.setRecord(i, tmp, 0, 1);

		} catch (Exception e) {
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Moves SS by num and returns true when the step crosses a 15-stage boundary, so callers know
	 * to scroll. For example, SS 14 with num 1 gives 15 and true. If max_stage is 14, SS is
	 * clamped back to 14 and the result is false. Only num 1 counts as forward; any other value
	 * tests the backward boundaries.
	 */
	public boolean setStage(byte num) {
		boolean r = false;
		if (num == 1) {
			if (SS == 14 || SS == 29 || SS == 44)
				r = true;
		} else {
			if (SS == 15 || SS == 30 || SS == 45)
				r = true;
		}
		SS = (byte) (SS + num);
		if (SS > max_stage) {
			SS = max_stage;
			r = false;
		} else if (SS < 0) {
			SS = 0;
			r = false;
		}
		return r;
	}

	/**
	 * Wraps within 0..3: 3 plus 1 gives 0, and 0 minus 1 gives 3.
	 */
	public byte setTheme(byte num)
	{
		TST = (byte) (TST + num);
		if (TST < 0) {
			TST = 3;
		} else if (TST > 3) {
			TST = 0;
		}
		return TST;
	}

	public void setSelectedStage(byte num)
	{
		// 0 reloads the saved progress from the record store; any other value becomes SS directly.
		if (num == 0) {
			SS = getCurrentStageNum();
		} else {
			SS = num;
		}
	}

	/**
	 * cmd 1 in the game opens the in-game menu when the board takes keys, and closing it with cmd 1
	 * restarts the level. cmd 2 heads toward stage select or starts loading the chosen stage. cmd 3
	 * backs out one screen.
	 */
	public void cmdListener(byte cmd) {

		if (cmd == 1) {
			switch (scene_num) {
			case INTRO_SCENE:
				break;

			case MENU_SCENE:
				break;

			case SELECTSTAGE_SCENE:
				break;

			case GAME_SCENE:
				// The menu opens only when no push is resolving and no banner is showing, the same
				// gates the * key has in keyPressed.
				if (!menu_display && cursor_move && !level_num_print) {
					gamemenu = new GameMenu(this);
					local_cliping_area = false;
					menu_display = true;
					CS2 = SS;
					repaint(0, 0, 128, 112);
				} else if (menu_display) {
					local_cliping_area = false;
					menu_display = false;
					loadLevel(SS);
					set_scene(GAME_SCENE);
				}
				break;

			case CONTROLLER_SCENE:
				set_scene(MENU_SCENE);
				break;

			case GAMEDESC_SCENE:
				set_scene(MENU_SCENE);
				break;

			case KEY_GUIDE:
				set_scene(MENU_SCENE);
				break;

			case START_SCENE:
				set_scene(MENU_SCENE);
				break;
			}
		} else if (cmd == 2) {
			// cmd 2 stops the current clip in every scene before acting on it.
			clip.stop();
			switch (scene_num) {
			case INTRO_SCENE:
				break;

			case MENU_SCENE:
				set_scene(SELECTSTAGE_SCENE);
				break;

			case SELECTSTAGE_SCENE:
				if (stage != null) {
					stage = null;
					System.gc();
				}
				// Same as # or FIRE in stage select: drop the stage screen, then let the next
				// paint show the loading banner and start the stage.
				loading = true;
				repaint(0, 0, 128, 35);
				break;

			case CONTROLLER_SCENE:
				set_scene(SELECTSTAGE_SCENE);
				break;

			case KEY_GUIDE:
				set_scene(SELECTSTAGE_SCENE);
				break;

			case SAMSUNG_SCENE:
				break;

			case START_SCENE:
				set_scene(SELECTSTAGE_SCENE);
				break;

			case GAMEDESC_SCENE:
				set_scene(SELECTSTAGE_SCENE);
				break;
			}
		} else if (cmd == 3) {
			switch (scene_num) {
			case GAME_SCENE:
				set_scene(SELECTSTAGE_SCENE);
				break;
			case SELECTSTAGE_SCENE:
				set_scene(MENU_SCENE);
				break;
			}

		}
	}

	public static class ScrollThread extends Thread {
		private final MovemoveCanvas canvas;
		int dir;

		public ScrollThread(MovemoveCanvas m, int t) {
			canvas = m;
			dir = t;
		}

		/**
		 * After a 100 ms pause, issues four repaints 300 ms apart while scroll_theme holds 51, 34,
		 * 17 and 0 (the negatives for the other direction); the fourth repaint covers the full 112
		 * rows. The value is then forced to 0 and scrolling cleared so stage-select keys work
		 * again.
		 */
		public void run() {
			try {
				Thread.sleep(100);
			}
			catch (Exception e) {
			}



			if (dir == 1) {
				canvas.scroll_theme = 51;
				for (byte i = 0; i < 4; i++) {
					if (i == 3) {
						canvas.repaint(0, 0, 128, 112);
					} else {
						canvas.repaint(0, 28, 128, 58);
					}
					try {
						Thread.sleep(300);
					} catch (Exception e) {
					}
					canvas.scroll_theme -= 17;
				}
			} else {
				canvas.scroll_theme = -51;
				for (byte i = 0; i < 4; i++) {
					if (i == 3) {
						canvas.repaint(0, 0, 128, 112);
					} else {
						canvas.repaint(0, 28, 128, 58);
					}
					try {
						Thread.sleep(300);
					} catch (Exception e) {
					}
					canvas.scroll_theme += 17;
				}
			}

			canvas.scroll_theme = 0;
			canvas.scrolling = false;
		}
	}

	public static class AudioThread extends Thread {
		private final MovemoveCanvas canvas;

		public AudioThread(MovemoveCanvas m) {
			canvas = m;
		}

		/**
		 * Chooses a file by sound_num, and for sound 2 also by theme ST. Sounds 5, 11 and 2 wait
		 * 200 ms first. The new clip replaces canvas.clip, so later stop() calls act on the clip
		 * created most recently.
		 */
		public void run() {
			if (canvas.sound_num == 5) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
				try {
					canvas.clip = new AudioClip(1, "/sound/clear.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.sound_num == 8) {
				try {
					canvas.clip = new AudioClip(1, "/sound/loop.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.sound_num == 9) {
				try {
					canvas.clip = new AudioClip(1, "/sound/stage_start.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.sound_num == 10) {
				try {
					canvas.clip = new AudioClip(1, "/sound/cursor.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.sound_num == 11) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
				try {
					canvas.clip = new AudioClip(1, "/sound/drop_down.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.sound_num == 1) {
				try {
					canvas.clip = new AudioClip(1, "/sound/move.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.ST == 0 && canvas.sound_num == 2) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
				try {
					canvas.clip = new AudioClip(1, "/sound/disappear.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.ST == 1 && canvas.sound_num == 2) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
				try {
					canvas.clip = new AudioClip(1, "/sound/disappear3.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.ST == 2 && canvas.sound_num == 2) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
				try {
					canvas.clip = new AudioClip(1, "/sound/disappear4.mmf");
				} catch (IOException ioe) {
				}
			} else if (canvas.ST == 3 && canvas.sound_num == 2) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
				try {
					canvas.clip = new AudioClip(1, "/sound/disappear5.mmf");
				} catch (IOException ioe) {
				}
			}
			canvas.clip.play(1, 5);
		}
	}

	public static class DownThread extends Thread {
		byte row, col;
		private final MovemoveCanvas canvas;

		public DownThread(MovemoveCanvas m, byte row, byte col) {
			canvas = m;
			this.row = row;
			this.col = col;
		}

		/**
		 * Moves the block one row every 500 ms, empty_space times, re-reading empty_space on each
		 * iteration. For example, empty_space 2 takes a block from row 2 to row 4 in about a
		 * second. CY follows only while cursor_move2 stays true.
		 */
		public void run() {
			byte blk = canvas.CL[row][col];
			for (byte i = 0; i < canvas.empty_space; i++) {
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
				canvas.CL[row][col] = 0;
				canvas.CL[row + 1][col] = blk;
				row++;
				if (canvas.cursor_move2 == true)
					canvas.CY++;
				canvas.repaint(10, 0, 100, 112);
			}

			// After landing: drop sound, cursor_move2 restored, then gravity settles the rest and
			// checks for matches.
			canvas.StartAudioThread((byte) 11);
			canvas.cursor_move2 = true;
			canvas.gravity();
		}
	}

	public static class EraseThread extends Thread {

		private final MovemoveCanvas canvas;

		public EraseThread(MovemoveCanvas m) {
			canvas = m;
		}

		/**
		 * Shows two erase frames 450 ms apart with the vanish sound, then zeroes every marked cell
		 * and lowers blocks_remaining once per cell before a 250 ms pause.
		 */
		public void run() {
			try {
				Thread.sleep(450);
			} catch (Exception ex) {
			}

			canvas.StartAudioThread((byte) 2);
			canvas.move_kind = 1;
			canvas.repaint(10, 0, 100, 112);
			try {
				Thread.sleep(450);
			} catch (Exception ex) {
			}
			canvas.move_kind = 2;
			canvas.repaint(10, 0, 100, 112);
			for (byte row = 0; row <= 7; row++) {
				for (byte col = 0; col <= 9; col++) {
					if (canvas.erase_arr[row][col] == 1) {
						canvas.CL[row][col] = 0;
						canvas.blocks_remaining--;
					}
				}
			}
			try {
				Thread.sleep(250);
			} catch (Exception ex) {
			}

			if (canvas.blocks_remaining != 0) {
				canvas.gravity();
				canvas.repaint(10, 0, 100, 112);
			} else {
				// Clearing the highest unlocked stage raises max_stage by one, capped at 59, and
				// saves it. SS then advances. Reaching 15, 30 or 45 ends a theme block, and 60
				// wraps to 0. For example, clearing stage 14 sets SS to 15 and all_stage_clear, so
				// the next screen is stage select.
				if (canvas.SS == canvas.max_stage) {
					canvas.max_stage = (byte) (canvas.SS + 1);

					if(canvas.max_stage == 60) {
						canvas.max_stage = 59;
					}
					canvas.setStageLevelUp();
				}
				canvas.SS++;
				if (canvas.SS == 15 || canvas.SS == 30 || canvas.SS == 45) {
					canvas.all_stage_clear = true;
				} else if (canvas.SS == 60) {
					canvas.SS = 0;
					canvas.all_stage_clear = true;
				}
				canvas.cursor_move = true;
				canvas.stage_clear = true;

				canvas.startLevelNumPrintThread();
			}
		}
	}

	public static class LevelNumPrintThread extends Thread {
		private final MovemoveCanvas canvas;

		public LevelNumPrintThread(MovemoveCanvas m) {
			canvas = m;
		}

		/**
		 * Blocks game keys for its whole run. After a clear it flashes the board 5 times, or 7
		 * after a block end, 700 ms apart, with the clear sound on the first flash. It then either
		 * loads SS and shows "Stage n" for one second, or returns to stage select.
		 */
		public void run() {
			canvas.level_num_print = true;
			if (canvas.stage_clear == true) {
				canvas.local_cliping_area = false;

				if (canvas.all_stage_clear == true) {
					for (byte stage_clear_tm = 0; stage_clear_tm < 7; stage_clear_tm++) {
						if (canvas.stage_clear_onoff == false) {
							canvas.stage_clear_onoff = true;
						} else {
							canvas.stage_clear_onoff = false;
						}
						canvas.repaint(0, 0, 128, 112);
						if (stage_clear_tm == 0) {
							canvas.StartAudioThread((byte) 5);
						}
						try {
							Thread.sleep(700);
						} catch (Exception ex) {
						}
					}
				} else {
					for (byte stage_clear_tm = 0; stage_clear_tm < 5; stage_clear_tm++) {
						if (canvas.stage_clear_onoff == false) {
							canvas.stage_clear_onoff = true;
						} else {
							canvas.stage_clear_onoff = false;
						}
						canvas.repaint(0, 0, 128, 112);
						if (stage_clear_tm == 0) {
							canvas.StartAudioThread((byte) 5);
						}
						try {
							Thread.sleep(700);
						} catch (Exception ex) {
						}
					}

				}

				canvas.stage_clear = false;
				canvas.stage_clear_onoff = false;
			}

			if (canvas.all_stage_clear == false) {
				canvas.loadLevel(canvas.SS);
				canvas.set_scene(canvas.GAME_SCENE);
				try {
					Thread.sleep(1000);
				} catch (Exception ex) {
				}
				canvas.level_num_print = false;
				canvas.repaint(0, 0, 128, 112);
			} else {
				canvas.all_stage_clear = false;
				// SS 0 here means it wrapped after the last stage, so stage select opens directly.
				// Otherwise SS steps back one, stage select appears, and after 700 ms SS steps
				// forward again and a scroll slides the screen to the next block.
				if (canvas.SS == 0) {
					canvas.set_scene(canvas.SELECTSTAGE_SCENE);
				} else {
					canvas.setStage((byte) -1);
					canvas.set_scene(canvas.SELECTSTAGE_SCENE);
					try {
						Thread.sleep(700);
					} catch (Exception ex) {
					}
					canvas.setStage((byte) 1);
					canvas.scrolling = true;
					canvas.StartScrollThread(1);

				}
			}
		}
	}
}
