/*
 * Collects the spin records one request produces, in the order added, plus a one-way flag that
 * tells the caller the next request belongs to the bonus path.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

public class EngineResponse {
    private final List<SpinRecord> spins = new ArrayList<>();
    private boolean bonusChoiceRequired;

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    public List<SpinRecord> getSpins() {
        return spins;
    }

    public void setBonusChoiceRequired() {
        bonusChoiceRequired = true;
    }

    public boolean isBonusChoiceRequired() {
        return bonusChoiceRequired;
    }
}
