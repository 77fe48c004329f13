package unnamed;

@KeepAnnotation
public interface DataProvider<T> {
   /**
    * Supplies a DataSource2 for T on each call.
    */
   DataSource2<T> provide();
}
