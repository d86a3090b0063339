import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest extends Emulator {

	@Test
	public void clearingStageOneLoadsStageTwoAndUnlocksIt() throws Exception {
		MovemoveCanvas c = toBoard(0);
		assertEquals(0, c.SS);
		press(Canvas.KEY_NUM3);
		awaitSettled();
		await(() -> c.SS == 1);
		awaitBoard();
		assertArrayEquals(new StageData().levels[1][2], new byte[] { c.CL[3][1], c.CL[3][2], c.CL[3][3],
				c.CL[3][4], c.CL[3][5], c.CL[3][6], c.CL[3][7], c.CL[3][8] });
		assertEquals(1, storedStage());
	}
}
