package com.ralnefen.englishdictionary;

/**
 * Holder of resource ID constants, grouped by resource type in nested classes. Each nested class
 * has a private constructor, so none can be created. Every group is empty except styleable, which
 * holds three int arrays of attribute IDs.
 */
public final class ResourceIds {
    /**
     * No instance is needed, since the class only serves as a namespace for its nested groups.
     */
    private ResourceIds() {
    }

    /**
     * Like the other type groups below, this is an empty class used only as a name scope.
     */
    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        private animator() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class menu {
        private menu() {
        }
    }

    public static final class mipmap {
        private mipmap() {
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class raw {
        private raw() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    /**
     * The only group with content; its arrays are public static final, so callers read them
     * directly by name.
     */
    public static final class styleable {
        /**
         * Eleven attribute IDs in ascending order.
         */
        public static final int[] attrIdsTertiary = {2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969425, 2130969426, 2130969431, 2130969434, 2130969862, 2130969904};
        /**
         * Fourteen attribute IDs, also in ascending order.
         */
        public static final int[] attrIdsPrimary = {2130969016, 2130969034, 2130969035, 2130969039, 2130969198, 2130969261, 2130969263, 2130969264, 2130969725, 2130969728, 2130969729, 2130969881, 2130970022, 2130970040};
        /**
         * A single attribute ID in a one-element array.
         */
        public static final int[] attrIdsSecondary = {2130970140};

        private styleable() {
        }
    }

    public static final class xml {
        private xml() {
        }
    }
}
