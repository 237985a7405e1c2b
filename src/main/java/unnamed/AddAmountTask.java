/*
 * Deferred board update: when run, it fetches the board from the stored renderer and calls update
 * with the amount fixed at construction.
 */
package unnamed;

public class AddAmountTask implements Runnable {
    public final GameRenderer game;
    public final float amount;

    public AddAmountTask(GameRenderer game, float amount) {
        this.game = game;
        this.amount = amount;
    }

    @Override
    public void run() {
        GameRenderer.getBoard(game).update(amount);
    }
}
