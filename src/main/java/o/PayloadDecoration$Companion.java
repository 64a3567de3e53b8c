package o;

import java.util.List;

public interface PayloadDecoration$Companion {
    List<_InternalProxy> getItems();

    void setItems(R$style.Source source);

    void insert(_InternalProxy item, int position);

    void insert(_InternalProxy item, String key);

    boolean remove(_InternalProxy item);

    void clear();

    void add(_InternalProxy item);

    void setSource(R$style.Source source);

    boolean isEmpty();
}
