import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet as MicroEmulator's Headless runner does, and presses keys or fires commands on
 * the display's event thread, as a phone delivers them.
 */
public class Emulator {
	static final String[] ARGS = { "--rms", "file", "--appclassloader", "system", "Movemove" };
	static final int FIRE = Canvas.FIRE, UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT,
			RIGHT = Canvas.RIGHT;

	/** What the AudioClip stand-in prints, since the last start. */
	static final ByteArrayOutputStream sounds = new ByteArrayOutputStream();
	static {
		try {
			// the record stores go to a folder of the tests' own, not the player's
			System.setProperty("user.home", Files.createTempDirectory("movemove").toString());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		final PrintStream out = System.out;
		System.setOut(new PrintStream(out) {
			public void write(byte[] b, int off, int len) {
				super.write(b, off, len);
				sounds.write(b, off, len);
			}
		});
	}

	static Movemove midlet;
	static MovemoveCanvas canvas;

	/** Starts the MIDlet over a record store "Stage2" that holds unlocked. */
	static MovemoveCanvas start(int unlocked) throws Exception {
		launch();
		RecordStore rs = RecordStore.openRecordStore("Stage2", false);
		rs.setRecord(1, new byte[] { (byte) unlocked }, 0, 1);
		rs.closeRecordStore();
		launch();
		sounds.reset();
		return canvas;
	}

	private static void launch() throws Exception {
		final MovemoveCanvas old = canvas;
		Headless.main(ARGS);
		await(() -> {
			midlet = (Movemove) MIDletBridge.getCurrentMIDlet();
			Object d = midlet == null ? null : Display.getDisplay(midlet).getCurrent();
			if (d instanceof MovemoveCanvas && d != old)
				canvas = (MovemoveCanvas) d;
			return canvas != old;
		});
	}

	/** Starts the MIDlet and goes on from the intro to the main menu. */
	static MovemoveCanvas toMenu(int unlocked) throws Exception {
		start(unlocked);
		press(FIRE, FIRE, FIRE);
		return canvas;
	}

	/** Opens stage select from the main menu and starts the stage shown, then waits for its board. */
	static MovemoveCanvas toBoard(int unlocked) throws Exception {
		toMenu(unlocked);
		press(FIRE, FIRE);
		awaitBoard();
		return canvas;
	}

	/** Waits until the board takes keys: the stage banner is gone. */
	static void awaitBoard() throws Exception {
		await(() -> canvas.scene_num == canvas.GAME_SCENE && canvas.levelnumprintthread != null
				&& !canvas.levelnumprintthread.isAlive());
	}

	/** Presses each key in turn; a game action (Canvas.FIRE, UP, ...) stands for its key. */
	static void press(int... keys) throws Exception {
		for (final int k : keys) {
			final int code = k >= 1 && k <= 12 ? canvas.getKeyCode(k) : k;
			serially(() -> canvas.keyPressed(code));
		}
	}

	static void command(final Command c) throws Exception {
		serially(() -> midlet.commandAction(c, canvas));
	}

	private static void serially(Runnable r) throws Exception {
		final boolean[] done = { false };
		Display.getDisplay(midlet).callSerially(r);
		Display.getDisplay(midlet).callSerially(() -> done[0] = true);
		await(() -> done[0]);
	}

	/** Moves the cursor to a cell of the board, column first, then row; a wall leaves it short. */
	static void cursorTo(int row, int col) throws Exception {
		for (int i = 0; i < 9 && canvas.CX != col; i++)
			press(canvas.CX < col ? RIGHT : LEFT);
		for (int i = 0; i < 7 && canvas.CY != row; i++)
			press(canvas.CY < row ? DOWN : UP);
	}

	/** Waits until the fall and erase chain of a push is over. */
	static void awaitSettled() throws Exception {
		await(() -> canvas.cursor_move);
	}

	static void await(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Whether the board holds the level as StageData ships it. */
	static boolean boardIs(int level) {
		byte[][] lv = new StageData().levels[level];
		for (int row = 0; row < 6; row++)
			for (int col = 0; col < 8; col++)
				if (canvas.CL[row + 1][col + 1] != lv[row][col])
					return false;
		return true;
	}

	/** The value in record 1 of the record store "Stage2". */
	static int storedStage() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("Stage2", false);
		try {
			return rs.getRecord(1)[0];
		} finally {
			rs.closeRecordStore();
		}
	}
}
