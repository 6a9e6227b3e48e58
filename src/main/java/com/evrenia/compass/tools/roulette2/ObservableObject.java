package com.evrenia.compass.tools.roulette2;

import java.util.Observable;

/**
 * Tells the wheel and the question list that the stored questions changed.
 */
public class ObservableObject extends Observable {
    public static final ObservableObject instance = new ObservableObject();

    public void updateValue(Object data) {
        // setChanged must come first, or notifyObservers does nothing.
        setChanged();
        notifyObservers(data);
    }
}
