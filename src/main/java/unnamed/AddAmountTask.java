package unnamed;

public class AddAmountTask implements Runnable {
    public final GameSession game;
    public final float amount;

    public AddAmountTask(GameSession game, float amount) {
        this.game = game;
        this.amount = amount;
    }

    @Override
    public void run() {
        GameSession.getBoard(game).addAmount(amount);
    }
}
