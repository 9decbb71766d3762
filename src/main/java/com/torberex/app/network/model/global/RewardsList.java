/*
 * Shares one rewards list across the process; setRewards replaces it and sets synced. getReward
 * checks every entry without stopping, so the last reward with a matching type code wins, and no
 * match yields a new Reward rather than null.
 */
package com.torberex.app.network.model.global;

import com.torberex.app.network.model.Reward;

import java.util.ArrayList;
import java.util.List;

public class RewardsList {
    private static List<Reward> rewards = new ArrayList<>();

    public static boolean synced = false;

    public static void setRewards(List<Reward> rewards) {
        RewardsList.rewards = rewards;
        synced = true;
    }

    public static Reward getReward(final int code) {
        Reward reward = new Reward();

        for (int i = 0; i < rewards.size(); i++) {
            if (rewards.get(i).getRewardType().getCode() == code) {
                reward = rewards.get(i);
            }
        }

        return reward;
    }
}
