/*
 * Merges the model sets of ModelSetB, ModelSetC and ModelSetA once, at class load, into a
 * read-only set; each instance also owns a ModelStore built with 0.
 */
package app.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import oo.ModelType;

import app.routing.ModelSetA;
import app.routing.ModelSetB;
import app.routing.ModelSetC;

import so.ModelStore;

public final class ModelRegistry {

  public static final Set<ModelType> models;

  static {
    final Set<ModelType> mutableModels = new LinkedHashSet<>();
    mutableModels.addAll(ModelSetB.MODELS);
    mutableModels.addAll(ModelSetC.MODELS);
    // LinkedHashSet keeps first-insertion order, so a model found in several sets keeps the place
    // of its first set in B, C, A order.
    mutableModels.addAll(ModelSetA.MODELS);
    models = Collections.unmodifiableSet(mutableModels);
  }

  public final ModelStore store = new ModelStore(0);
}
