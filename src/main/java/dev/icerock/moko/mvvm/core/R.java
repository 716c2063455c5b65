package dev.icerock.moko.mvvm.core;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int view_tree_lifecycle_owner = 0x7f0800b4;
        public static int view_tree_view_model_store_owner = 0x7f0800b7;
    }
}
