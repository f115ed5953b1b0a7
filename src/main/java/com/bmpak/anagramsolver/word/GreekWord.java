/*
 * Model class pairing a word with its wordAnagrammized string; its proxy subclass overrides these
 * accessors so they read and write a table row instead.
 */
package com.bmpak.anagramsolver.word;

import io.realm.RealmObject;

public class GreekWord extends RealmObject {

    private String word;
    private String wordAnagrammized;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWordAnagrammized() {
        return wordAnagrammized;
    }

    public void setWordAnagrammized(String wordAnagrammized) {
        this.wordAnagrammized = wordAnagrammized;
    }
}
