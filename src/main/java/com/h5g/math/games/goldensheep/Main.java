/*
 * Builds the engine from the goldensheep.json resource and runs initializeEngine on it before any
 * play. Every request shares the single context created at start. When a response sets the
 * bonus-choice flag, the next input line goes to doBonusSpin instead of doSpin. Each response is
 * printed as one JSON line.
 */
package com.h5g.math.games.goldensheep;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stands in for the game server: plays each JSON request line on standard input.
 */
public class Main {
    public static GoldenSheep load() {
        var in = new InputStreamReader(Main.class.getResourceAsStream("/goldensheep.json"));
        var game = new Gson().fromJson(in, GoldenSheep.class);
        game.initializeEngine();
        return game;
    }

    public static void main(String[] args) throws IOException {
        var gson = new Gson();
        var game = load();
        var context = game.createContext();
        var input = new BufferedReader(new InputStreamReader(System.in));
        var bonusNext = false;
        for (var line = input.readLine(); line != null; line = input.readLine()) {
            var request = gson.fromJson(line, EngineRequest.class);
            request.setContext(context);
            var response = bonusNext ? game.doBonusSpin(request) : game.doSpin(request);
            bonusNext = response.isBonusChoiceRequired();
            System.out.println(gson.toJson(response));
        }
    }
}
