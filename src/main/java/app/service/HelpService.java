package app.service;

import java.util.List;

import models.GheyasHelpModel;
import models.HelpDocumentModel;
import models.HelpDocumentParamModel;

import w9.b_2;
import y9.a_2;
import y9.o_2;

public interface HelpService {

    /**
     * The same GheyasHelpModel type serves as both the filter and the list element.
     */
    @o_2("GetGheyasHelpList")
    b_2<List<GheyasHelpModel>> getGheyasHelpList(@a_2 GheyasHelpModel entity);

    @o_2("GetHelpDocumentList")
    b_2<List<HelpDocumentModel>> getHelpDocumentList(@a_2 HelpDocumentParamModel entity);
}
