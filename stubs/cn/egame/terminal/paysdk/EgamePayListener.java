package cn.egame.terminal.paysdk;

/** Stand-in for the pay SDK's pay listener: the outcome of a payment. */
public interface EgamePayListener {
    void paySuccess();

    void payFailed();
}
