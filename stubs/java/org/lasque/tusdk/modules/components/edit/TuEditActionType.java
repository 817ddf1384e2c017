// Stand-in for the TuSdk editor's module types (the stand-in editor has no modules to turn off).
package org.lasque.tusdk.modules.components.edit;

public enum TuEditActionType {
    TypeSticker
}
