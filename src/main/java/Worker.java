/*
 * Repeats a screen refresh and game update a fixed number of times while on map 72, sleeping the
 * shared delay between passes; on other maps it only prints a message and a code.
 */
import java.util.Random;

public final class Worker implements Runnable {
	public static long delay = 10L;
	public final int limit;
	public static int flagCode, okazaCode, spare;
	public static boolean ready = false, done = false;
	public static Random random = new Random();
	
	Worker(int limit) {
		this.limit = limit;
	}

	public final void run() {
		// The loop only runs while the player is on map 72
		if (World.mapId != 72) {
			Console.println("Đứng ở Okaza để auto");
			Console.println(String.valueOf(okazaCode));
		} else {
			int pass = 0;
			Console.setLocation(30, 0, 0);
			// Post-test loop runs limit + 1 passes, e.g. limit 3 gives passes 1 to 4; a negative
			// limit still runs once.
			do {
				pass++;
				Screen.getCanvas().refresh();
				Game.update();

				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (pass <= limit);
		}
	}
}
