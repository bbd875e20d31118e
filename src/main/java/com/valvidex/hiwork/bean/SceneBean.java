/*
 * Holds a list of scenes, each an ID and name pair, with getters that never return null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneBean implements Serializable {

    private List<Scene> Scene;

    public List<Scene> getScene() {

        if (Scene == null) {
            return new ArrayList<>();
        } else {
            return Scene;
        }

    }

    public void setScene(List<Scene> scene) {
        Scene = scene;
    }

    public static class Scene implements Serializable {

        private String Id;
        private String Name;

        public String getId() {
            // A null or empty ID falls back to "0", so callers always get a value they can compare
            // or send. For example, "" comes back as "0".
            return (Id == null || Id.length() == 0) ? "0" : Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name == null ? "" : Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
