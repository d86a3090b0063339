/*
 * Drives stage boards through the emulator. Each test starts the MIDlet with a chosen unlocked
 * stage and reaches the board. It then presses keys or fires commands and checks the cursor
 * fields, compares the board cells with the shipped level data, and reads the stored unlocked
 * stage. Pushes run on their own, so the tests poll for their end before the next key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BoardTest extends Emulator {

	@Test
	public void clearingStageOneLoadsStageTwoAndUnlocksIt() throws Exception {
		MovemoveCanvas c = toBoard(0);
		assertTrue(boardIs(0));
		press(Canvas.KEY_NUM3);
		// the menu's restart waits for the fall, so it cannot reload the board under it
		command(midlet.cmd4);
		command(midlet.cmd4);
		assertFalse(boardIs(0));
		// The push clears stage 0 by itself, which moves SS to 1; the next board takes keys only
		// after its banner thread ends.
		await(() -> c.SS == 1);
		awaitBoard();
		assertTrue(boardIs(1));
		// Record 1 now holds 1, the index of the stage just reached.
		assertEquals(1, storedStage());
	}

	@Test
	public void arrowsAndDigitsMoveTheCursorUntilAWall() throws Exception {
		MovemoveCanvas c = toBoard(0);
		assertEquals(4, c.CX);
		assertEquals(5, c.CY);
		// DOWN from row 5 is refused on this board, so CY stays 5.
		press(DOWN);
		assertEquals(5, c.CY);
		press(RIGHT, UP);
		assertEquals(5, c.CX);
		assertEquals(4, c.CY);
		// The test expects the four digit moves to cancel out and LEFT to undo the earlier RIGHT,
		// ending at column 4, row 4.
		press(Canvas.KEY_NUM4, Canvas.KEY_NUM8, Canvas.KEY_NUM6, Canvas.KEY_NUM2, LEFT);
		assertEquals(4, c.CX);
		assertEquals(4, c.CY);
	}

	@Test
	public void poundRestartsTheLevel() throws Exception {
		MovemoveCanvas c = toBoard(0);
		press(Canvas.KEY_NUM1);
		awaitSettled();
		assertFalse(boardIs(0));
		// Pound restores stage 0 at once and puts the cursor back on its start cell.
		press(Canvas.KEY_POUND);
		assertTrue(boardIs(0));
		assertEquals(4, c.CX);
		assertEquals(5, c.CY);
	}

	@Test
	public void inGameMenuResetsContinuesChangesStageAndSound() throws Exception {
		MovemoveCanvas c = toBoard(1);
		press(Canvas.KEY_NUM1);
		awaitSettled();
		command(midlet.cmd4);
		press(FIRE);
		assertTrue(boardIs(1));

		press(Canvas.KEY_NUM1);
		awaitSettled();
		// Star opens the in-game menu; this key path ends with stage 1 kept, the cursor at column
		// 1 and the pushed board left as it was.
		press(Canvas.KEY_STAR, DOWN, DOWN, DOWN, LEFT, UP, UP, FIRE, LEFT);
		assertEquals(1, c.SS);
		assertEquals(1, c.CX);
		assertFalse(boardIs(1));

		// Three DOWNs reach the sound row, where RIGHT turns sound off and LEFT turns it back on.
		press(Canvas.KEY_STAR, DOWN, DOWN, DOWN, RIGHT);
		assertFalse(c.sound);
		press(LEFT);
		assertTrue(c.sound);
		// UP and LEFT step the chosen stage down to 0, and FIRE loads it.
		press(UP, LEFT, FIRE);
		assertEquals(0, c.SS);
		awaitBoard();
		assertTrue(boardIs(0));

		press(Canvas.KEY_STAR, UP, FIRE);
		assertEquals(c.MENU_SCENE, c.scene_num);
	}

	@Test
	public void inGameMenuShortcuts() throws Exception {
		MovemoveCanvas c = toBoard(0);
		press(Canvas.KEY_NUM1);
		awaitSettled();
		// Inside the menu, pound restarts the stage, 1 continues with the pushed board, and 2 goes
		// to the main menu.
		press(Canvas.KEY_STAR, Canvas.KEY_POUND);
		assertTrue(boardIs(0));

		press(Canvas.KEY_NUM1);
		awaitSettled();
		press(Canvas.KEY_STAR, Canvas.KEY_NUM1, LEFT);
		assertFalse(boardIs(0));
		assertEquals(2, c.CX);

		press(Canvas.KEY_STAR, Canvas.KEY_NUM2);
		assertEquals(c.MENU_SCENE, c.scene_num);
	}

	@Test
	public void aPushStartsAChainThatClearsTheStage() throws Exception {
		MovemoveCanvas c = toBoard(1);
		press(Canvas.KEY_NUM3);
		// The awaits follow one push on stage 1 cell by cell: CL[6][4] gets 1, then empties as
		// CL[6][5] gets 2, then CL[6][5] and CL[6][6] both empty; each await fails after 20
		// seconds.
		await(() -> c.CL[6][4] == 1);
		await(() -> c.CL[6][4] == 0 && c.CL[6][5] == 2);
		await(() -> c.CL[6][5] == 0 && c.CL[6][6] == 0);
		await(() -> c.SS == 2);
		assertEquals(2, storedStage());
	}

	@Test
	public void pushesAreRefusedIntoWallsAndBlocksAndOfEmptyCellsOrWalls() throws Exception {
		MovemoveCanvas c = toBoard(1);
		// Each row gives row, column and push key; the asserts check that the cursor stays in its
		// column, keys are taken again and the board is untouched.
		int[][] refused = { { 6, 6, Canvas.KEY_NUM3 }, { 6, 5, Canvas.KEY_NUM3 }, { 3, 4, Canvas.KEY_NUM1 } };
		for (int[] p : refused) {
			cursorTo(p[0], p[1]);
			press(p[2]);
			assertTrue(c.cursor_move);
			assertEquals(p[1], c.CX);
			assertTrue(boardIs(1));
		}
		// The fields are set directly rather than by keys, so the push starts from row 4, column
		// 3.
		c.CX = 3;
		c.CY = 4;
		press(Canvas.KEY_NUM3);
		assertTrue(c.cursor_move);
		assertTrue(boardIs(1));
	}
}
