/*
 * Keeps three untyped references whose meaning depends on the constructor used, so each field must
 * be cast according to how the instance was built.
 */
package keyframe;

import ai.ralrevia.app.utils.data.db.ViraDb;

import app.files.FileLocator;

import dao.PaletteRemoveBackgroundDao;

import content.ShapeEntry;

import animatable.FloatProperty;
import animatable.ShapeProperty;

import java.util.ArrayList;
import java.util.List;

// Holds either the animations built from shape entries or the palette storage dependencies.
public final class ShapeDataHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For each entry, first gets a ShapeKeyframeAnimation over the shape's keyframes and second
     * gets the entry's float animation, so index i in both lists belongs to entry i. third keeps
     * the original list.
     */
    public ShapeDataHolder(List shapes) {
        this.third = shapes;
        this.first = new ArrayList<>(shapes.size());
        this.second = new ArrayList<>(shapes.size());
        for (int i = 0; i < shapes.size(); i++) {
            ShapeProperty shapeProperty = ((ShapeEntry) shapes.get(i)).shapeProperty;
            ((ArrayList) this.first).add(new ShapeKeyframeAnimation((List) shapeProperty.keyframes));
            FloatProperty floatProperty = ((ShapeEntry) shapes.get(i)).floatProperty;
            ((ArrayList) this.second).add(floatProperty.createAnimation());
        }
    }

    /**
     * Stores the database, DAO and file locator as given.
     */
    public ShapeDataHolder(ViraDb db, PaletteRemoveBackgroundDao dao, FileLocator fileOperationHelper) {
        this.first = db;
        this.second = dao;
        this.third = fileOperationHelper;
    }
}
