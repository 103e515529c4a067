package cn.egame.terminal.paysdk;

/** Stand-in for the pay SDK's exit listener: the answer to its exit dialog. */
public interface EgameExitListener {
    void exit();

    void cancel();
}
